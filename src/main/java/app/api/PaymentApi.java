package app.api;

import com.jalriren.chat.dating.massenger.model.entity.BankPayment;
import com.jalriren.chat.dating.massenger.model.entity.PurchaseResult;
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult;

import ua.M_2;

import wa.t_2;

/**
 * Payment calls. verifyPayment sends "Authority" and "Status" capitalised; those exact keys must
 * be kept.
 */
public interface PaymentApi {
    @wa.o_2("createPaymentV2")
    Object createPayment(@t_2("amount") int amount, @t_2("callbackUrl") String callbackUrl, @t_2("description") String description, x9.d<? super M_2<BankPayment>> cont);

    @wa.o_2("purchase")
    Object purchase(@wa.a_2 PurchaseResult purchaseResult, @t_2("client") String client, x9.d<? super M_2<String>> cont);

    @wa.o_2("verifyPayment")
    Object verifyPayment(@t_2("amount") int amount, @t_2("Authority") String authority, @t_2("Status") String status, @t_2("method") String method, x9.d<? super M_2<VerifyPaymentResult>> cont);

    @wa.o_2("verifyPaymentV2")
    Object verifyPaymentV2(@t_2("callbackUrl") String callbackUrl, x9.d<? super M_2<VerifyPaymentResult>> cont);
}
