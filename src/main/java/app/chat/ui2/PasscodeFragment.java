package app.chat.ui2;

import app.binding.PasscodeBinding;
import app.core.AppPrefs;
import app.passcode.BaseAuthenticator;
import app.passcode.FingerprintIdentify;
import app.passcode.PasscodeHolder;
import app.passcode.PasscodeWrongCodeTask;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;

/**
 * The app lock, shown full screen over a screen (BaseActivity.onStart) or the passcode settings.
 * Arguments: appPin, the PIN to match, and isFingerprintEnabled. A full-length right PIN (or a
 * recognised finger) unlocks; a wrong one vibrates, shakes and counts, and from the FREE_TRIES-th
 * wrong code on the keypad is locked for LOCKOUT_STEP_MILLIS more with each one. The count and
 * the waiting state are kept in AppPrefs (passcodeWrongCodeCount, passcodeIsWaiting), so closing
 * the lock doesn't reset them. Cancelling the lock closes the screen under it.
 */
public final class PasscodeFragment extends DialogFragment {
    /** Wrong codes allowed before the first lockout. */
    public static final int FREE_TRIES = 5;
    /** The first lockout lasts this long; each further wrong code adds as much again. */
    public static final long LOCKOUT_STEP_MILLIS = 30_000L;

    public PasscodeBinding binding;
    public final StringBuilder enteredPin = new StringBuilder();
    public final AtomicBoolean waiting = new AtomicBoolean(false);
    public final AtomicLong lockoutMillis = new AtomicLong(0L);
    public int wrongCodeCount;
    public Dialog dialog;
    public String appPin = "0000";
    public boolean isFingerprintEnabled;
    private PasscodeLockoutTimer lockoutTimer;
    private FingerprintIdentify fingerprint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);
        Bundle args = getArguments();
        if (args != null) {
            appPin = args.getString("appPin", "0000");
            isFingerprintEnabled = args.getBoolean("isFingerprintEnabled", false);
        }
        wrongCodeCount = AppPrefs.getPrefs().getInt("passcodeWrongCodeCount", 0);
        App.isPasscodeShown = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PasscodeBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        for (int digit = 0; digit < binding.digitKeys.length; digit++) {
            final char key = (char) ('0' + digit);
            binding.digitKeys[digit].setOnClickListener(v -> onDigit(key));
        }
        binding.deleteKey.setOnClickListener(new PasscodeKeypadListener(this, 0));
        binding.cancelKey.setOnClickListener(new PasscodeKeypadListener(this, 1));
        // A lockout that was running when the lock last closed starts again in full.
        if (AppPrefs.getPrefs().getBoolean("passcodeIsWaiting", false)) {
            startLockout(requireContext(), wrongCodeCount);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (isFingerprintEnabled && fingerprint == null) {
            fingerprint = new FingerprintIdentify(requireContext());
            if (fingerprint.isHardwareEnable() && fingerprint.isRegistered()) {
                fingerprint.startIdentify(FREE_TRIES, new BaseAuthenticator.IdentifyListener() {
                    @Override
                    public void onSucceed() {
                        unlock();
                    }

                    @Override
                    public void onNotMatch(int triesLeft) {
                        shake();
                    }

                    @Override
                    public void onFailed(boolean lockedOut) {
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        if (fingerprint != null) {
            fingerprint.cancelIdentify();
            fingerprint = null;
        }
        super.onStop();
    }

    /** Types one digit; once as many digits as the PIN has are in, checks them. */
    public void onDigit(char digit) {
        if (waiting.get() || enteredPin.length() >= appPin.length()) {
            return;
        }
        enteredPin.append(digit);
        View dot = new View(requireContext());
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        dot.setLayoutParams(params);
        dot.setBackgroundResource(R.drawable.passcode_dot);
        binding.pinContainer.addView(dot);
        if (enteredPin.length() == appPin.length()) {
            boolean right = enteredPin.toString().equals(appPin);
            enteredPin.setLength(0);
            binding.pinContainer.removeAllViews();
            if (right) {
                unlock();
            } else {
                new PasscodeWrongCodeTask(new PasscodeHolder(new Pair<>(this, requireContext())), 1).run();
            }
        }
    }

    /** Unlocks unless a lockout is running: clears the stored wrong-code state and closes. */
    public void unlock() {
        if (waiting.get()) {
            return;
        }
        App.wasBackgrounded = false;
        new PasscodeWrongCodeTask(new PasscodeHolder(new Pair<>(this, requireContext()))).run();
    }

    /**
     * Called with the wrong-code count after each wrong code: below FREE_TRIES nothing happens;
     * from there the keypad hides for (count - FREE_TRIES + 1) * LOCKOUT_STEP_MILLIS while the
     * countdown shows.
     */
    public void startLockout(Context context, int count) {
        if (count < FREE_TRIES) {
            return;
        }
        long millis = (count - FREE_TRIES + 1) * LOCKOUT_STEP_MILLIS;
        waiting.set(true);
        lockoutMillis.set(millis);
        binding.keypad.setVisibility(View.INVISIBLE);
        binding.lockoutIcon.setVisibility(View.VISIBLE);
        binding.lockoutText.setVisibility(View.VISIBLE);
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
        }
        lockoutTimer = new PasscodeLockoutTimer(this, context, millis);
        lockoutTimer.start();
    }

    /** Shakes the dots, as a wrong code does, when a finger isn't recognised. */
    public void shake() {
        binding.passcodeView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake));
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // The lock stays in force: cancelling it closes the screen it guards.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
        }
        App.isPasscodeShown = false;
    }
}
