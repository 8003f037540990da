/*
 * Drives the OTP entry screen. It reads the phone number, wait in seconds and new-code flag from
 * saved state, then runs a countdown whose states reach the UI through timerEvents as
 * TimerInitial, TimerTick and TimerFinished. startTimer replaces any running timer, so a fresh
 * wait from a resend can restart it, and clearing the view model cancels the timer.
 */
package app.profile;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class OtpViewModel extends PhoneVerificationViewModel {

    public final String phoneNumber;

    /**
     * Seconds that startTimer counts down; multiplied by 1000 for the timer.
     */
    public int resendTime;

    public boolean isNewOtp;

    public final MutableLiveData<TimeValue> timerEvents;

    public final MutableLiveData<TimeValue> timerEventsExposed;

    public final MutableLiveData<Boolean> newOtpEvents;

    public final MutableLiveData<Boolean> newOtpEventsExposed;

    public final MutableLiveData<Resource<ResultCode>> resendEvents;

    public final MutableLiveData<Resource<ResultCode>> resendEventsExposed;

    /** The answers to a resend: loading, then the new code's LoginResult or an error. */
    public final LiveData<Resource<Object>> statusEventsExposed = getLoginResult();

    public OtpCountdownTimer countDownTimer;

    public OtpViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");

        // Missing keys fall back to "", 0 and false.
        String phone = (String) savedStateHandle.get("phoneNumber");
        this.phoneNumber = phone != null ? phone : "";

        Integer time = (Integer) savedStateHandle.get("resendTime");
        this.resendTime = time != null ? time : 0;

        Boolean isNew = (Boolean) savedStateHandle.get("isNewOtp");
        this.isNewOtp = isNew != null ? isNew : false;

        this.timerEvents = new MutableLiveData<>();
        this.timerEventsExposed = this.timerEvents;

        // Starts holding the saved flag, so an observer receives it as soon as it subscribes.
        this.newOtpEvents = new MutableLiveData<>(this.isNewOtp);
        this.newOtpEventsExposed = this.newOtpEvents;

        this.resendEvents = new MutableLiveData<>();
        this.resendEventsExposed = this.resendEvents;

        // Starts counting from the saved wait; a wait of 0 gives a zero-length countdown.
        startTimer();
    }

    @Override
    public final void onCleared() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void startTimer() {
        CountDownTimer timer = this.countDownTimer;
        // The old timer is cancelled first, so no two timers post to timerEvents at the same time.
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = new OtpCountdownTimer(this, this.resendTime * 1000L);
        // Posts the full length before starting. Example: resendTime 60 posts TimerInitial(60000),
        // then ticks from there.
        this.timerEvents.postValue(new TimerInitial(this.resendTime * 1000L));

        CountDownTimer useTimer = this.countDownTimer;
        if (useTimer != null) {
            useTimer.start();
        }
    }
}
