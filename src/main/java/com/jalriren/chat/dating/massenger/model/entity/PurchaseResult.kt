/*
 * Holds a finished purchase's store name, raw JSON and signature together.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class PurchaseResult(
    val store: String,
    val originalJson: String,
    val signature: String
)
