/*
 * Data holder for a payment verification outcome, with defaults for every field.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class VerifyPaymentResult(
    val success: Boolean = false,
    val message: String = "",
    val ref_id: String = "",
    val card_pan: String = "",
    val fee: String = "",
    val amount: Int = 0
)
