package app.profile

import ir.cafebazaar.poolakey.entity.PurchaseInfo

/** The credit sheet's view model under the name its purchase tasks use. */
typealias PurchaseViewModel = ActivityLaunchViewModel

/** A Bazaar purchase (Poolakey's PurchaseInfo) under the name the purchase tasks use. */
typealias PurchaseData = PurchaseInfo

/** The transaction check's answer (PaymentCheck) under the name TransactionVerifyTask uses. */
typealias TransactionStatus = PaymentCheck
