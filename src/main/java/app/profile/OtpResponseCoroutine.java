/*
 * Applies a LoginResult from an OTP request to OtpViewModel. The remaining time becomes
 * resendTime, the new-code flag is stored and posted to newOtpEvents, and the countdown restarts
 * from the new wait. It never suspends, so invoke completes it in one call.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.LoginResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OtpResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OtpViewModel viewModel;

    public final LoginResult response;

    public OtpResponseCoroutine(OtpViewModel otpViewModel, LoginResult loginResult, Continuation continuation) {
        super(2, continuation);
        this.viewModel = otpViewModel;
        this.response = loginResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtpResponseCoroutine coroutine = (OtpResponseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OtpResponseCoroutine(viewModel, response, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoginResult response = this.response;
        // resendTime must be set before startTimer, which reads it for the countdown length.
        // Example: a remaining time of 30 gives a 30000 ms timer.
        viewModel.resendTime = response.getRemainingTime();

        OtpViewModel viewModel = this.viewModel;
        boolean isNewOtp = response.isNewOtp();
        viewModel.isNewOtp = isNewOtp;

        // Observers of newOtpEventsExposed receive this too, since it is the same LiveData object.
        viewModel.newOtpEvents.postValue(isNewOtp);

        viewModel.startTimer();
        return Unit.INSTANCE;
    }
}
