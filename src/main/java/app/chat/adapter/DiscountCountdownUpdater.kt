/*
 * Shows a countdown, once a second, of a product's discount. run starts from
 * discountExpirationTime and writes the formatted time into the expiry text each tick.
 */
package app.chat.adapter

import app.util.DurationFormat
import com.jalriren.chat.dating.massenger.model.entity.Product
import kotlinx.coroutines.delay

class DiscountCountdownUpdater(
    private val product: Product,
    private val holder: ProductItemHolder,
) {
    suspend fun run() {
        var remainingMillis = product.discountExpirationTime
        // A start of 2500 shows 2500, 1500 and 500, then stops. A start of 0 or less writes
        // nothing.
        while (remainingMillis > 0L) {
            val formattedTime = DurationFormat.formatClockDuration(remainingMillis)
            holder.binding.expiryText.setText(
                String.format(product.discountExpirationTimeDescription, formattedTime)
            )
            delay(1000L)
            remainingMillis -= 1000L
        }
    }
}
