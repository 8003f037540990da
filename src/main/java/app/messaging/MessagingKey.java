package app.messaging;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import android.view.View;

import app.passcode.BaseAuthenticator;
import app.profile.SendStickerCoroutineKt;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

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

    // Kind 4: the chat's sticker page (ChatActivityHandler case 1). A tapped sticker is sent to the open
    // chat as a sticker message of its animation file (the sticker's data); a long click is not consumed.
    @Override
    public void onClick(View view, Sticker sticker, boolean fromRecent) {
        if (kind == 4) {
            ChatActivity activity = (ChatActivity) target;
            SendStickerCoroutineKt.sendSticker(activity.getViewModel(), String.valueOf(sticker.getData()));
        }
    }

    @Override
    public boolean onLongClick(View view, Sticker sticker, boolean fromRecent) {
        return false;
    }
}
