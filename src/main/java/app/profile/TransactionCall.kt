package app.profile

import com.jalriren.chat.dating.massenger.model.entity.Transaction
import retrofit2.Response

/**
 * A transaction's server call for ApiClient.refreshSession: kind 1 asks for its authority's state
 * (TransactionLoader), any other kind confirms it (PaymentVerifier).
 */
class TransactionCall<T : Any>(
    private val transaction: Transaction,
    private val kind: Int
) : suspend () -> Response<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<T> =
        (if (kind == 1) checkTransactionAuthority(transaction) else confirmTransaction(transaction)) as Response<T>
}
