/*
 * Immutable login result holding a remaining time and a new-OTP flag.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class LoginResult(val remainingTime: Int, val isNewOtp: Boolean)
