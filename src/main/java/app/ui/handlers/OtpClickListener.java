/*
 * Click handler for the OTP screen that acts by kind. The resend path runs only while the view
 * model's timerEvents holds a TimerFinished value; while the timer is running, or before
 * timerEvents has a value, the click does nothing. The request uses the view model's stored
 * phoneNumber and an ActivityCallback of kind 12 that wraps the view model.
 */
package app.ui.handlers;

import android.view.View;

import com.jalriren.chat.dating.massenger.view.OtpActivity;

import app.profile.OtpViewModel;
import app.profile.TimerFinished;

/**
 * Kind 0 goes back (the activity's back dispatcher). Any other kind asks for a new code to be sent.
 */
public final class OtpClickListener implements View.OnClickListener {
    public final int kind;
    public final OtpActivity activity;

    public OtpClickListener(OtpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int defaultValue = OtpActivity.DEFAULT_VALUE;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                int defaultValue = OtpActivity.DEFAULT_VALUE;
                OtpViewModel viewModel = activity.getViewModel();
                // getValue() can return null, and instanceof is false for null, so no request is
                // sent in that case.
                if ((viewModel.timerEvents.getValue() instanceof TimerFinished)) {
                    viewModel.requestCode(viewModel.phoneNumber, new ActivityCallback(12, viewModel));
                }
                return;
            }
        }
    }
}
