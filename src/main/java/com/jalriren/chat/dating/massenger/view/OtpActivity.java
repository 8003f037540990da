/*
 * Runs the one-time-code entry screen. onCreate binds the activity_otp layout by checking each
 * required child, then wires the back and resend taps and an SMS broadcast receiver. It connects a
 * custom Keyboard that types into the PinView, adds a text watcher on the PinView and observes
 * four OtpViewModel LiveData streams. The receiver is registered in onCreate and unregistered in
 * onDestroy, so the two calls must stay paired. The system soft keyboard is suppressed on the
 * PinView, so typed digits come from the Keyboard view.
 */
package com.jalriren.chat.dating.massenger.view;

import callbacks.FetcherHolder;

import app.ui.handlers.OtpClickListener;
import app.ui.handlers.OtpStateObserver;
import app.ui.handlers.ObserverDelegate;
import app.ui.handlers.TextWatcherHandler;
import app.ui.handlers.OtpStateSupplier;
import app.ui.handlers.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.compat.AndroidCompat;

import com.chaos.view.PinView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.component.Keyboard;

import bindings.ActivityOtpBinding;

import app.profile.OtpViewModel;

public final class OtpActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set only after all eight child lookups succeed; every later read checks it for null first.
     */
    public ActivityOtpBinding binding;
    /**
     * Created and registered in onCreate and unregistered in onDestroy. If it is still null in
     * onDestroy, the code throws the uninitialized-property exception instead of skipping the
     * unregister.
     */
    public FetcherHolder smsBroadcastReceiver;
    /**
     * Resolved lazily from OtpStateSupplier providers tagged 1, 0 and 2. The view model is first
     * created when onCreate reads newOtpEventsExposed through getViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OtpViewModel.class), new OtpStateSupplier(this, 1), new OtpStateSupplier(this, 0), new OtpStateSupplier(this, 2));

    public OtpActivity() {
    }

    /**
     * Returns the single OtpViewModel instance held by the lazy holder.
     */
    public final OtpViewModel getViewModel() {
        return (OtpViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and attached to the window only by setContentView
        // once the binding is built.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_otp, (ViewGroup) null, false);
        // i holds the ID being looked up. When a lookup fails, control falls through to the end of
        // the method, and the error message names the view that was missing.
        int i = R.id.btnBack;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.btnBack);
        if (appCompatImageView != null) {
            i = R.id.magBtn;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.magBtn);
            if (materialTextView != null) {
                i = R.id.pinInputOtpLanding;
                Keyboard keyboard = (Keyboard) ViewBindings.findChildViewById(viewInflate, R.id.pinInputOtpLanding);
                if (keyboard != null) {
                    i = R.id.textOtpScreen;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.textOtpScreen);
                    if (materialTextView2 != null) {
                        i = R.id.tvOtp;
                        PinView pinView = (PinView) ViewBindings.findChildViewById(viewInflate, R.id.tvOtp);
                        if (pinView != null) {
                            i = R.id.tvOtpProgress;
                            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(viewInflate, R.id.tvOtpProgress);
                            if (circularProgressIndicator != null) {
                                i = R.id.tvOtpResend;
                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvOtpResend);
                                if (materialTextView3 != null) {
                                    i = R.id.text;
                                    // The view with ID text must exist but is not passed to the
                                    // binding.
                                    if (((MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.text)) != null) {
                                        // The binding takes the root as a ConstraintLayout plus
                                        // seven child views, in the order they were looked up.
                                        this.binding = new ActivityOtpBinding((ConstraintLayout) viewInflate, appCompatImageView, materialTextView, keyboard, materialTextView2, pinView, circularProgressIndicator, materialTextView3);
                                        setContentView(viewInflate);
                                        ActivityOtpBinding activityOtpBinding = this.binding;
                                        if (activityOtpBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((AppCompatImageView) activityOtpBinding.btnBack).setOnClickListener(new OtpClickListener(this, 0));
                                        // Receives codes delivered by the SMS Retriever API; only Play Services may send them.
                                        this.smsBroadcastReceiver = new FetcherHolder(new OtpStateObserver(this, 2), 5, false);
                                        IntentFilter intentFilter = new IntentFilter();
                                        // The filter matches only the SMS_RETRIEVED action.
                                        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                                        // From API 33, registration goes through
                                        // AndroidCompat.registerSmsReceiver. The exported and
                                        // not-exported flags of registerReceiver exist only from
                                        // that level, so older versions take the plain call below.
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            FetcherHolder fetcherHolder = this.smsBroadcastReceiver;
                                            if (fetcherHolder == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("smsBroadcastReceiver");
                                                throw null;
                                            }
                                            AndroidCompat.registerSmsReceiver(this, fetcherHolder, intentFilter);
                                        } else {
                                            FetcherHolder fetcherHolder2 = this.smsBroadcastReceiver;
                                            if (fetcherHolder2 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("smsBroadcastReceiver");
                                                throw null;
                                            }
                                            // A null scheduler makes the receiver's onReceive run
                                            // on the main thread.
                                            registerReceiver(fetcherHolder2, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
                                        }
                                        ActivityOtpBinding activityOtpBinding2 = this.binding;
                                        if (activityOtpBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Keyboard) activityOtpBinding2.keyboard).setEditText((PinView) activityOtpBinding2.pinView);
                                        ActivityOtpBinding activityOtpBinding3 = this.binding;
                                        if (activityOtpBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((PinView) activityOtpBinding3.pinView).setShowSoftInputOnFocus(false);
                                        ActivityOtpBinding activityOtpBinding4 = this.binding;
                                        if (activityOtpBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((PinView) activityOtpBinding4.pinView).setAnimationEnable(true);
                                        ActivityOtpBinding activityOtpBinding5 = this.binding;
                                        if (activityOtpBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((PinView) activityOtpBinding5.pinView).addTextChangedListener(new TextWatcherHandler(0, this));
                                        ActivityOtpBinding activityOtpBinding6 = this.binding;
                                        if (activityOtpBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((MaterialTextView) activityOtpBinding6.tvOtpResend).setOnClickListener(new OtpClickListener(this, 1));
                                        // Each of the four streams is observed with this activity
                                        // as lifecycle owner. Each goes through an
                                        // ObserverDelegate tagged 3 around its own
                                        // OtpStateObserver: tag 4 for new codes, 3 for the timer,
                                        // 0 for status and 1 for resend.
                                        LiveData newOtpEvents = getViewModel().newOtpEventsExposed;
                                        OtpStateObserver otpStateObserver = new OtpStateObserver(this, 4);
                                        newOtpEvents.observe(this, new ObserverDelegate(otpStateObserver, 3));
                                        LiveData timerEvents = getViewModel().timerEventsExposed;
                                        OtpStateObserver otpStateObserver2 = new OtpStateObserver(this, 3);
                                        timerEvents.observe(this, new ObserverDelegate(otpStateObserver2, 3));
                                        LiveData statusEvents = getViewModel().statusEventsExposed;
                                        OtpStateObserver otpStateObserver3 = new OtpStateObserver(this, 0);
                                        statusEvents.observe(this, new ObserverDelegate(otpStateObserver3, 3));
                                        LiveData resendEvents = getViewModel().resendEventsExposed;
                                        OtpStateObserver otpStateObserver4 = new OtpStateObserver(this, 1);
                                        resendEvents.observe(this, new ObserverDelegate(otpStateObserver4, 3));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the ID kept in i into its
        // resource name for the message.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then the receiver registered in onCreate is removed.
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so each
        // registration needs exactly one matching unregister.
        super.onDestroy();
        FetcherHolder fetcherHolder = this.smsBroadcastReceiver;
        if (fetcherHolder != null) {
            unregisterReceiver(fetcherHolder);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("smsBroadcastReceiver");
            throw null;
        }
    }
}
