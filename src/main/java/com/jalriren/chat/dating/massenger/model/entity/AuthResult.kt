package com.jalriren.chat.dating.massenger.model.entity

/**
 * Result of an authentication request: the owner user and its tokens, each of which may be absent.
 */
data class AuthResult(
    val user: OwnerUser?,
    val accessToken: String?,
    val refreshToken: String?,
    val registerToken: String?,
)
