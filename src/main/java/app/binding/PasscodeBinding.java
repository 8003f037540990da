/*
 * Inflates the app-lock layout and looks up every view it needs once, in the private constructor,
 * so callers can only build it through inflate. The ten digit keys go into one array ordered by
 * digit, so a key listener can turn an array index straight into the digit pressed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalriren.chat.dating.massenger.R;

/**
 * The app lock's views (layout fragment_passcode): one dot per entered digit in pinContainer,
 * which passcodeView shakes on a wrong code; the keypad hides during a lockout, when lockoutIcon
 * and lockoutText show the countdown.
 */
public final class PasscodeBinding {
    public final View root;
    public final View passcodeView;
    public final LinearLayout pinContainer;
    public final View keypad;
    public final ImageView lockoutIcon;
    public final TextView lockoutText;
    /**
     * Index equals digit: digitKeys[0] is key_0 and digitKeys[9] is key_9.
     */
    public final View[] digitKeys;
    public final View deleteKey;
    public final View cancelKey;

    /**
     * findViewById returns null for an id the inflated layout lacks, so such a field ends up null
     * instead of failing here.
     */
    private PasscodeBinding(View root) {
        this.root = root;
        this.passcodeView = root.findViewById(R.id.passcode_view);
        this.pinContainer = root.findViewById(R.id.pin_container);
        this.keypad = root.findViewById(R.id.keypad);
        this.lockoutIcon = root.findViewById(R.id.lockout_icon);
        this.lockoutText = root.findViewById(R.id.lockout_text);
        this.digitKeys = new View[]{root.findViewById(R.id.key_0), root.findViewById(R.id.key_1), root.findViewById(R.id.key_2),
                root.findViewById(R.id.key_3), root.findViewById(R.id.key_4), root.findViewById(R.id.key_5), root.findViewById(R.id.key_6),
                root.findViewById(R.id.key_7), root.findViewById(R.id.key_8), root.findViewById(R.id.key_9)};
        this.deleteKey = root.findViewById(R.id.key_delete);
        this.cancelKey = root.findViewById(R.id.key_cancel);
    }

    public static PasscodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the view gets layout params from the parent but is not added
        // to it; the caller attaches it.
        return new PasscodeBinding(inflater.inflate(R.layout.fragment_passcode, parent, false));
    }
}
