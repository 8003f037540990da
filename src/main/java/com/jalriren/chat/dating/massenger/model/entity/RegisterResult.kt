/*
 * Registration result: the owner user plus its access and refresh tokens.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class RegisterResult(
    val user: OwnerUser,
    val accessToken: String,
    val refreshToken: String
)
