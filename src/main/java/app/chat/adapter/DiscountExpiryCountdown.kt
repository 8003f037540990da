/*
 * Counts down from the adapter's productId in 1000 ms steps and writes each formatted value into
 * the holder's quaternary text view. When the count reaches 0 or less, it calls the adapter's
 * click callback.
 */
package app.chat.adapter

import app.util.DurationFormat
import com.jalriren.chat.dating.massenger.model.entity.Product
import kotlinx.coroutines.delay

class DiscountExpiryCountdown(
    private val owner: ProductAdapter,
    private val holder: ProductHolder,
    private val product: Product,
) {
    suspend fun run() {
        var remainingMillis = owner.productId
        while (remainingMillis > 0L) {
            val formattedTime = DurationFormat.formatClockDuration(remainingMillis)
            (holder.binding.quaternary as com.google.android.material.textview.MaterialTextView).setText(
                String.format(product.discountExpirationTimeDescription, formattedTime)
            )
            delay(1000L)
            remainingMillis -= 1000L
        }
        // This runs at once if the start value is already 0 or less, and it does nothing while the
        // callback is null.
        owner.onProductClick?.invoke()
    }
}
