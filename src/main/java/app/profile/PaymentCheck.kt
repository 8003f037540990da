package app.profile

import com.jalriren.chat.dating.massenger.R

/**
 * What the server's transaction check answered (checkTransaction), with the message the
 * transactions screen shows for it and whether its button checks again (otherwise it offers
 * support).
 */
enum class PaymentCheck(val messageRes: Int, val canRetry: Boolean) {
    VERIFIED(R.string.payment_check_verified, false),
    PAID(R.string.payment_check_paid, true),
    IN_BANK(R.string.payment_check_in_bank, true),
    FAILED(R.string.payment_check_failed, false),
    REVERSED(R.string.payment_check_reversed, false),
}
