/*
 * Countdown that drives the passcode lockout screen, ticking once per second for the given
 * duration. Each tick stores the remaining milliseconds in the fragment's shared lockoutMillis and
 * shows the remaining whole seconds in the lockout text. On finish, the keypad shows again, the
 * lockout icon and text are hidden, and the waiting flag is cleared. The waiting flag and the
 * wrong-code count are then written to preferences.
 */
package app.chat.ui2;

import app.binding.PasscodeBinding;
import app.core.AppPrefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeLockoutTimer extends CountDownTimer {
    public final PasscodeFragment fragment;
    public final Context context;

    public PasscodeLockoutTimer(PasscodeFragment passcodeFragment, Context context, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = passcodeFragment;
        this.context = context;
    }

    @Override
    public final void onFinish() {
        PasscodeFragment passcodeFragment = this.fragment;
        AtomicBoolean atomicBoolean = passcodeFragment.waiting;
        PasscodeBinding passcodeBinding = passcodeFragment.binding;
        if (passcodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        passcodeBinding.keypad.setVisibility(0);
        PasscodeBinding passcodeBinding2 = passcodeFragment.binding;
        if (passcodeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 4 is INVISIBLE, so the icon and the text keep their layout space, while the
        // keypad, set to 0 (VISIBLE), comes back.
        passcodeBinding2.lockoutIcon.setVisibility(4);
        PasscodeBinding passcodeBinding3 = passcodeFragment.binding;
        if (passcodeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        passcodeBinding3.lockoutText.setVisibility(4);
        // Waiting is cleared before it is read back, so passcodeIsWaiting is saved as the false
        // just set. wrongCodeCount is saved as it stands and is not reset here.
        atomicBoolean.set(false);
        boolean z = atomicBoolean.get();
        int i = passcodeFragment.wrongCodeCount;
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("passcodeIsWaiting", z);
        edit.putInt("passcodeWrongCodeCount", i);
        // apply() writes to disk asynchronously, after the fragment's in-memory fields have
        // already been updated.
        edit.apply();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PasscodeFragment passcodeFragment = this.fragment;
        passcodeFragment.lockoutMillis.set(millisUntilFinished);
        PasscodeBinding passcodeBinding = passcodeFragment.binding;
        if (passcodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = passcodeBinding.lockoutText;
        String string = this.context.getString(2131952321);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Remaining time is cut to whole seconds by integer division, so 4999 ms shows as 4. The
        // format string is a resource that takes one argument.
        textView.setText(String.format(string, Arrays.copyOf(new Object[]{Long.valueOf(passcodeFragment.lockoutMillis.get() / 1000)}, 1)));
    }
}
