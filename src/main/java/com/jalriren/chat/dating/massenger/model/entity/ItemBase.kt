package com.jalriren.chat.dating.massenger.model.entity

/**
 * Holds Item's type as a Kotlin property, so the Kotlin items (Contact, Group, Theme, BankPayment)
 * can override it. Like Item's other fields it stays out of Gson.
 */
abstract class ItemBase(@Transient open var itemType: Int)
