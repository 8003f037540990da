/*
 * Holds one payment transaction's details as a list item, with every field defaulting to empty or
 * zero.
 */
package com.jalriren.chat.dating.massenger.model.entity

data class Transaction(
    val authority: String = "",
    val refId: String = "",
    val cardPan: String = "",
    val amount: Int = 0,
    val time: Long = 0,
    val status: String = "",
    val color: Int = 0,
    val method: String = ""
) : Item()
