package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.LoginResult;

/**
 * Applies a login response: stores the new resend time and new-OTP flag, publishes the flag, then
 * restarts the countdown.
 */
public final class OtpResponseCoroutine extends z9.h_2 implements G9.p_2 {

    public final OtpViewModel viewModel;

    public final LoginResult response;

    public OtpResponseCoroutine(OtpViewModel otpViewModel, LoginResult loginResult, x9.d continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
        this.response = loginResult;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        OtpResponseCoroutine coroutine = (OtpResponseCoroutine) l((R9.w_2) obj, (x9.d) obj2);
        t9.m_2 unit = t9.m_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final x9.d l(Object obj, x9.d continuation) {
        return new OtpResponseCoroutine(viewModel, response, continuation);
    }

    @Override
    public final Object o(Object obj) {
        y9.a_2 suspended = y9.a_2.COROUTINE_SUSPENDED;
        W4.F6_2.b(obj);
        LoginResult response = this.response;
        // resendTime must be updated before startTimer, which reads it to size the new countdown.
        viewModel.resendTime = response.getRemainingTime();

        OtpViewModel viewModel = this.viewModel;
        boolean isNewOtp = response.isNewOtp();
        viewModel.isNewOtp = isNewOtp;

        viewModel.newOtpEvents.i(isNewOtp);

        viewModel.startTimer();
        return t9.m_2.a;
    }
}
