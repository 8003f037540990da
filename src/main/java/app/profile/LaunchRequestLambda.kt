package app.profile

import app.api.ApiClient
import app.api.PaymentApi
import com.jalriren.chat.dating.massenger.model.entity.Products
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The purchase sheet's server call by kind. Kind 3 (PurchaseSaveLambda) loads the credit
 * products.
 */
internal class LaunchRequestLambda(private val viewModel: ActivityLaunchViewModel, private val kind: Int) :
    suspend () -> Response<Products> {
    override suspend fun invoke(): Response<Products> =
        suspendCoroutineUninterceptedOrReturn { ApiClient.createService(PaymentApi::class.java).getProducts(it) }
}
