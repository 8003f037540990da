package com.jalriren.chat.dating.massenger.model.entity

/**
 * For payment via bank.
 */
data class BankPayment(var url: String, val purchaseToken: String) : Product("5", null, null, null, null, null, null, null, null, 0, null, null, 0, null, 16382, null) {
    // The type is fixed; assignments are ignored.
    override var itemType: Int
        get() = 5
        set(value) {}
}
