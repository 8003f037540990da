package app.messaging;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import android.view.View;

import app.passcode.BaseAuthenticator;

import com.aghajari.emojiview.listener.OnStickerActions;
import com.aghajari.emojiview.sticker.Sticker;

/**
 * Kind 2: the platform fingerprint callback of IdentifyAuthenticator: a match is onSuccess, a
 * finger not recognised onNoMatch, an error onError (lockedOut when the sensor locked itself).
 */
public final class MessagingKey extends FingerprintManagerCompat.AuthenticationCallback implements OnStickerActions {
    public final int kind;
    public final Object target;

    public MessagingKey(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        ((BaseAuthenticator) target).onSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
        ((BaseAuthenticator) target).onNoMatch();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // 5 is FINGERPRINT_ERROR_CANCELED, which release() causes; 7 is FINGERPRINT_ERROR_LOCKOUT.
        if (errMsgId != 5) {
            ((BaseAuthenticator) target).onError(errMsgId == 7);
        }
    }

    // Kind 4: the chat's sticker page (ChatActivityHandler case 1). What a tapped sticker sends is not in
    // the code, so a click does nothing and a long click is not consumed.
    @Override
    public void onClick(View view, Sticker sticker, boolean fromRecent) {
    }

    @Override
    public boolean onLongClick(View view, Sticker sticker, boolean fromRecent) {
        return false;
    }
}
