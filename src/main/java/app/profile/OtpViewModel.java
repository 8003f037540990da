package app.profile;

import android.os.CountDownTimer;

import androidx.lifecycle.E_2;
import androidx.lifecycle.S_2;

public final class OtpViewModel extends PhoneVerificationViewModel {

    public final String phoneNumber;

    public int resendTime;

    public boolean isNewOtp;

    public final E_2 timerEvents;

    public final E_2 timerEventsExposed;

    public final E_2 newOtpEvents;

    public final E_2 newOtpEventsExposed;

    public final E_2 resendEvents;

    public final E_2 resendEventsExposed;

    public OtpCountdownTimer countDownTimer;

    public OtpViewModel(S_2 savedStateHandle) {
        H9.k_2.g(savedStateHandle, "savedStateHandle");
        super();

        String phone = (String) savedStateHandle.b("phoneNumber");
        // Missing arguments fall back to an empty phone number, a resendTime of 0 and a false
        // isNewOtp.
        this.phoneNumber = phone != null ? phone : "";

        Integer time = (Integer) savedStateHandle.b("resendTime");
        this.resendTime = time != null ? time : 0;

        Boolean isNew = (Boolean) savedStateHandle.b("isNewOtp");
        this.isNewOtp = isNew != null ? isNew : false;

        this.timerEvents = new E_2();
        this.timerEventsExposed = this.timerEvents;

        this.newOtpEvents = new E_2(this.isNewOtp);
        this.newOtpEventsExposed = this.newOtpEvents;

        this.resendEvents = new E_2();
        this.resendEventsExposed = this.resendEvents;

        // Starts the countdown at once; with resendTime 0 the timer lasts 0 ms.
        startTimer();
    }

    @Override
    public final void onCleared() {
        // Cancelling here stops ticks from reaching this view model after it is cleared.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void startTimer() {
        // Any running countdown is cancelled first, so only one timer sends events.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // resendTime is in seconds, so 60 becomes 60000 ms. Multiplying by 1000L makes the product
        // a long and keeps large values from overflowing int.
        this.countDownTimer = new OtpCountdownTimer(this, this.resendTime * 1000L);
        this.timerEvents.i(new TimerInitial(this.resendTime * 1000L));

        CountDownTimer useTimer = this.countDownTimer;
        if (useTimer != null) {
            useTimer.start();
        }
    }
}
