package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import app.binding.ChatBinding;

/**
 * Swaps the attach buttons and the send button as the chat input goes between empty and non-empty,
 * and throttles typing notifications.
 */
public final class ChatTextWatcher implements TextWatcher {

    public final H9.p_2 attachButtonsShown;

    public final ChatActivity activity;

    public final H9.r_2 lastTypingSent;

    public ChatTextWatcher(H9.p_2 buttonsShown, ChatActivity chatActivity, H9.r_2 longRef) {
        this.attachButtonsShown = buttonsShown;
        this.activity = chatActivity;
        this.lastTypingSent = longRef;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChatActivity chatActivity = this.activity;
        // Typing is reported only while isVisible is false; the text change below sets it false
        // when the buttons hide.
        if (!chatActivity.isVisible) {
            H9.r_2 longRef = this.lastTypingSent;
            // At most one typing report per 3000 ms. If a report was sent at 10000, a change at
            // 12500 sends nothing and one at 13000 sends again.
            if (System.currentTimeMillis() - longRef.a >= 3000L) {
                chatActivity.getViewModel().setTypingState(1);
                longRef.a = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ChatActivity chatActivity = this.activity;
        Object lazyValue = chatActivity.lazyAvatarStore;
        H9.p_2 buttonsShown = this.attachButtonsShown;
        int shift = 1;
        // Runs only on the first non-empty text while the buttons are shown; buttonsShown then
        // turns false, so later keystrokes skip this block. Null text changes nothing.
        if (buttonsShown.a && charSequence != null && charSequence.length() > 0) {
            ChatBinding binding = chatActivity.binding;
            if (binding == null) {
                H9.k_2.l("binding");
                throw null;
            }
            binding.actionButton.setOnTouchListener(chatActivity.dragTouchListener);
            ChatBinding binding2 = chatActivity.binding;
            if (binding2 == null) {
                H9.k_2.l("binding");
                throw null;
            }
            binding2.actionButton.setImageResource(2131231434);
            // Group chats of this kind keep their buttons; only the flags below are updated.
            if (!chatActivity.getViewModel().chatInfo.isPvGroup()) {
                chatActivity.getLayoutTransition().disableTransitionType(1);
                boolean photoAllowed = chatActivity.getViewModel().chatInfo.isUser();
                if (!photoAllowed) {
                    OwnerUser owner = chatActivity.getViewModel().getOwner();
                    photoAllowed = owner != null && owner.getGroupPhoto();
                }
                if (photoAllowed) {
                    ChatBinding binding3 = chatActivity.binding;
                    if (binding3 == null) {
                        H9.k_2.l("binding");
                        throw null;
                    }
                    binding3.photoButton.animate().alpha(0.0f).translationX(((Number) ((t9.d) lazyValue).getValue()).intValue()).setDuration(100L).withEndAction(new ChatActivityRunnable(chatActivity, 3));
                } else {
                    // without the photo button the other buttons slide one slot less
                    shift = 0;
                }
                ChatBinding binding4 = chatActivity.binding;
                if (binding4 == null) {
                    H9.k_2.l("binding");
                    throw null;
                }
                // Each button slides one step further than the one before. With step 48 and the
                // photo button allowed, photo moves 48, gallery 96 and sticker 144. Without it,
                // gallery moves 48 and sticker 96.
                binding4.galleryButton.animate().alpha(0.0f).translationX((float) ((Number) ((t9.d) lazyValue).getValue()).intValue() * (shift + 1)).setDuration(100L).withEndAction(new ChatActivityRunnable(chatActivity, 4));
                ChatBinding binding5 = chatActivity.binding;
                if (binding5 == null) {
                    H9.k_2.l("binding");
                    throw null;
                }
                binding5.stickerButton.animate().alpha(0.0f).translationX((float) ((Number) ((t9.d) lazyValue).getValue()).intValue() * (shift + 2)).setDuration(100L).withEndAction(new ChatActivityRunnable(chatActivity, 5));
            }
            buttonsShown.a = false;
            chatActivity.isVisible = false;
            return;
        }
        // Only a truly empty text restores the buttons; null is ignored.
        if (charSequence != null && charSequence.length() == 0) {
            int i5 = ChatActivity.DEFAULT_FLAG;
            if (!chatActivity.getViewModel().chatInfo.isPvGroup()) {
                chatActivity.getLayoutTransition().enableTransitionType(1);
                boolean voiceAllowed = chatActivity.getViewModel().chatInfo.isUser();
                if (!voiceAllowed) {
                    OwnerUser owner = chatActivity.getViewModel().getOwner();
                    voiceAllowed = owner != null && owner.getGroupVoice();
                }
                // Private chats, or groups whose owner allows voice, get the switcher listener and
                // icon; otherwise the action button loses its touch listener.
                if (voiceAllowed) {
                    ChatBinding binding6 = chatActivity.binding;
                    if (binding6 == null) {
                        H9.k_2.l("binding");
                        throw null;
                    }
                    binding6.actionButton.setOnTouchListener(chatActivity.switcherTouchListener);
                    ChatBinding binding7 = chatActivity.binding;
                    if (binding7 == null) {
                        H9.k_2.l("binding");
                        throw null;
                    }
                    binding7.actionButton.setImageResource(2131231395);
                } else {
                    ChatBinding binding8 = chatActivity.binding;
                    if (binding8 == null) {
                        H9.k_2.l("binding");
                        throw null;
                    }
                    binding8.actionButton.setOnTouchListener(null);
                }
                boolean photoAllowed = chatActivity.getViewModel().chatInfo.isUser();
                if (!photoAllowed) {
                    OwnerUser owner = chatActivity.getViewModel().getOwner();
                    photoAllowed = owner != null && owner.getGroupPhoto();
                }
                if (photoAllowed) {
                    ChatBinding binding9 = chatActivity.binding;
                    if (binding9 == null) {
                        H9.k_2.l("binding");
                        throw null;
                    }
                    // Buttons fade back to their resting position over the same 100 ms used for
                    // hiding.
                    binding9.photoButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatActivityRunnable(chatActivity, 0));
                }
                ChatBinding binding10 = chatActivity.binding;
                if (binding10 == null) {
                    H9.k_2.l("binding");
                    throw null;
                }
                binding10.galleryButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatActivityRunnable(chatActivity, 1));
                ChatBinding binding11 = chatActivity.binding;
                if (binding11 == null) {
                    H9.k_2.l("binding");
                    throw null;
                }
                binding11.stickerButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatActivityRunnable(chatActivity, 2));
            }
            // The buttons count as shown again even when the group branch above was skipped.
            // isVisible is not reset here.
            buttonsShown.a = true;
            // Zero makes the next keystroke report typing at once instead of waiting out the 3000
            // ms window.
            this.lastTypingSent.a = 0L;
        }
    }
}
