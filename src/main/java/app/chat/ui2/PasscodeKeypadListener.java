/*
 * Keypad click listener for the passcode fragment. Action 0 deletes the last entered digit, and
 * any other action cancels the fragment's dialog if one is set. A delete keeps the shared
 * enteredPin buffer and the row of PIN dot views in step by trimming one character and removing
 * the last dot.
 */
package app.chat.ui2;

import app.binding.PasscodeBinding;
import com.jalriren.chat.dating.massenger.R;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PasscodeKeypadListener implements View.OnClickListener {
    public final int action;
    public final PasscodeFragment fragment;

    public PasscodeKeypadListener(PasscodeFragment passcodeFragment, int i) {
        this.action = i;
        this.fragment = passcodeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PasscodeFragment passcodeFragment = this.fragment;
                StringBuilder sb = passcodeFragment.enteredPin;
                // An empty PIN makes delete a no-op. Otherwise the code relies on pinContainer
                // holding one dot per entered character. For example, with PIN 123 and three dots,
                // the buffer becomes 12 and the dot at index 2 is removed.
                if (sb.length() > 0) {
                    sb.setLength(sb.length() - 1);
                    PasscodeBinding passcodeBinding = passcodeFragment.binding;
                    if (passcodeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int childCount = passcodeBinding.pinContainer.getChildCount();
                    PasscodeBinding passcodeBinding2 = passcodeFragment.binding;
                    if (passcodeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The last dot is given the passcode_dot_out animation and is then removed
                    // from the container in the same click.
                    passcodeBinding2.pinContainer.getChildAt(childCount - 1).startAnimation(AnimationUtils.loadAnimation(passcodeFragment.getContext(), R.anim.passcode_dot_out));
                    PasscodeBinding passcodeBinding3 = passcodeFragment.binding;
                    if (passcodeBinding3 != null) {
                        passcodeBinding3.pinContainer.removeViewAt(childCount - 1);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                Dialog dialog = this.fragment.dialog;
                // If no dialog is set, the click does nothing.
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
        }
    }
}
