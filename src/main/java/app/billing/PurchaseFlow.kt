package app.billing

import android.app.Activity
import app.payment.PaymentHolder
import app.setup.ConsumeProductCallback
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Products
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.config.SecurityCheck
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The credit sheet's billing session: the loaded products, the owner user and the Bazaar client,
 * which checks purchases locally with the products' public key.
 */
class PurchaseFlow(activity: Activity, val products: Products, val ownerUser: OwnerUser) {
    val billing = Payment(activity, PaymentConfiguration(SecurityCheck.Enable(products.publicKey)))
    val holder = PaymentHolder(billing.connect { })

    /** Consumes a purchase the server has verified; true once Bazaar has consumed it. */
    suspend fun check(purchase: PurchaseInfo?): Boolean {
        if (purchase == null) return false
        return suspendCancellableCoroutine { continuation ->
            billing.consumeProduct(purchase.purchaseToken, ConsumeProductCallback(continuation, 1))
        }
    }
}
