/*
 * Declares the payment endpoints for Retrofit. Each method is a Kotlin suspend function seen from
 * Java, taking its Continuation last and returning Object, and it yields the full
 * retrofit2.Response so callers can check the status as well as the body. The paths have no
 * leading slash, so they resolve below the base URL's path.
 */
package app.api;

import com.jalriren.chat.dating.massenger.model.entity.BankPayment;
import com.jalriren.chat.dating.massenger.model.entity.Products;
import com.jalriren.chat.dating.massenger.model.entity.PurchaseResult;
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    @POST("createPaymentV2")
    Object createPayment(@Query("amount") int amount, @Query("callbackUrl") String callbackUrl, @Query("description") String description, Continuation<? super Response<BankPayment>> cont);

    @POST("purchase")
    Object purchase(@Body PurchaseResult purchaseResult, @Query("client") String client, Continuation<? super Response<String>> cont);

    /**
     * The Authority and Status query keys are sent with exactly this capitalization, next to the
     * lowercase amount and method.
     */
    @POST("verifyPayment")
    Object verifyPayment(@Query("amount") int amount, @Query("Authority") String authority, @Query("Status") String status, @Query("method") String method, Continuation<? super Response<VerifyPaymentResult>> cont);

    /**
     * The credit products of the purchase sheet, with the purchase token and the billing key.
     */
    @GET("products")
    Object getProducts(Continuation<? super Response<Products>> cont);

    @POST("verifyPaymentV2")
    Object verifyPaymentV2(@Query("callbackUrl") String callbackUrl, Continuation<? super Response<VerifyPaymentResult>> cont);
}
