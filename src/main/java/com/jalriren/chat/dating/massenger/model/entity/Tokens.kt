/*
 * Holds an access token and a refresh token together as one immutable value.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class Tokens(
    val accessToken: String,
    val refreshToken: String
)
