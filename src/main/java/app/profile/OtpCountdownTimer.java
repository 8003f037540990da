/*
 * Counts down the OTP wait and reports each tick, then the finish, to OtpViewModel.timerEvents.
 */
package app.profile;

import android.os.CountDownTimer;

public final class OtpCountdownTimer extends CountDownTimer {

    public final OtpViewModel viewModel;

    public OtpCountdownTimer(OtpViewModel viewModel, long millisInFuture) {
        // A 1000 ms interval makes onTick fire about once a second with the milliseconds left.
        super(millisInFuture, 1000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void onFinish() {
        OtpViewModel viewModel = this.viewModel;
        // postValue lets the update be sent from any thread; a finish always reports 0 ms left.
        viewModel.timerEvents.postValue(new TimerFinished(0L));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        OtpViewModel otpViewModel = this.viewModel;
        otpViewModel.timerEvents.postValue(new TimerTick(millisUntilFinished));
    }
}
