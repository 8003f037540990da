/*
 * Watches the chat input and switches the composer between its empty and its typing layout. When
 * text appears while the attach buttons are shown, the send switcher gets the drag listener and a
 * new icon and, unless the contact isPvGroup, the side buttons fade and slide away. When the field
 * empties, the switcher listener and the photo, media and sticker buttons are restored.
 * afterTextChanged reports typing state 1 to the view model, throttled to once per 3000 ms. The
 * two Ref holders carry state between calls and are shared with the code that built the watcher.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import app.binding.ChatBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChatTextWatcher implements TextWatcher {

    /**
     * True while the attach buttons are on screen; cleared when typing hides them and set again
     * when the field empties.
     */
    public final Ref.BooleanRef attachButtonsShown;

    public final ChatActivity activity;

    /**
     * Wall-clock millis of the last typing report; 0 means the next eligible change reports at
     * once.
     */
    public final Ref.LongRef lastTypingSent;

    public ChatTextWatcher(Ref.BooleanRef buttonsShown, ChatActivity chatActivity, Ref.LongRef longRef) {
        this.attachButtonsShown = buttonsShown;
        this.activity = chatActivity;
        this.lastTypingSent = longRef;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChatActivity chatActivity = this.activity;
        // Reports only while the activity's isVisible flag is false, which onTextChanged sets when
        // it hides the buttons.
        if (!chatActivity.isVisible) {
            Ref.LongRef longRef = this.lastTypingSent;
            // Throttle: with the last report at 10000 ms, a change at 12000 is skipped (2000 <
            // 3000) and one at 13000 reports and stores 13000.
            if (System.currentTimeMillis() - longRef.element >= 3000L) {
                chatActivity.getViewModel().setTypingState(1);
                longRef.element = System.currentTimeMillis();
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
        Ref.BooleanRef buttonsShown = this.attachButtonsShown;
        // Multiplier step for the slide-out distances; it drops to 0 when no photo button is
        // shown.
        int shift = 1;
        // Only the first non-empty change after the buttons were shown runs this branch; later
        // keystrokes find the flag false and skip it.
        if (buttonsShown.element && charSequence != null && charSequence.length() > 0) {
            ChatBinding binding = chatActivity.binding;
            if (binding == null) {
                // binding is late-initialized; reading it before the activity assigns it raises
                // UninitializedPropertyAccessException, so this watcher must not fire earlier.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // While text is present the switcher uses the activity's drag listener and the typing
            // icon.
            binding.sendSwitcher.setOnTouchListener(chatActivity.dragTouchListener);
            ChatBinding binding2 = chatActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.sendSwitcher.setImageResource(2131231434);
            // For an isPvGroup contact the buttons are left as they are, but both flags below
            // still change.
            if (!chatActivity.getViewModel().contact.isPvGroup()) {
                // Transition type 1 is turned off so the hidden buttons don't trigger that layout
                // animation.
                chatActivity.getLayoutTransition().disableTransitionType(1);
                boolean photoAllowed = chatActivity.getViewModel().contact.isUser();
                if (!photoAllowed) {
                    OwnerUser owner = chatActivity.getViewModel().getOwner();
                    // Non-user contacts allow the photo button only if the owner is known and
                    // getGroupPhoto is true; a null owner means no.
                    photoAllowed = owner != null && owner.getGroupPhoto();
                }
                if (photoAllowed) {
                    ChatBinding binding3 = chatActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Offset is the int from the activity's lazy value; the start button fades out
                    // moving one offset along X, then runnable type 3 runs.
                    binding3.startButton.animate().alpha(0.0f).translationX(((Number) ((kotlin.Lazy) lazyValue).getValue()).intValue()).setDuration(100L).withEndAction(new ChatActivityRunnable(chatActivity, 3));
                } else {
                    // without the photo button the other buttons slide one slot less
                    shift = 0;
                }
                ChatBinding binding4 = chatActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Distances grow per button: with an offset of 48, media moves 96 and voice 144
                // when shift is 1, or 48 and 96 when shift is 0.
                binding4.mediaButton.animate().alpha(0.0f).translationX((float) ((Number) ((kotlin.Lazy) lazyValue).getValue()).intValue() * (shift + 1)).setDuration(100L).withEndAction(new ChatActivityRunnable(chatActivity, 4));
                ChatBinding binding5 = chatActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.voiceButton.animate().alpha(0.0f).translationX((float) ((Number) ((kotlin.Lazy) lazyValue).getValue()).intValue() * (shift + 2)).setDuration(100L).withEndAction(new ChatActivityRunnable(chatActivity, 5));
            }
            // Both flags flip even for isPvGroup contacts, so the hide branch won't run again
            // until the field empties.
            buttonsShown.element = false;
            chatActivity.isVisible = false;
            return;
        }
        // A null sequence matches neither branch and leaves everything unchanged.
        if (charSequence != null && charSequence.length() == 0) {
            int i5 = ChatActivity.DEFAULT_FLAG;
            if (!chatActivity.getViewModel().contact.isPvGroup()) {
                // Re-enables transition type 1 that the hide branch turned off.
                chatActivity.getLayoutTransition().enableTransitionType(1);
                boolean voiceAllowed = chatActivity.getViewModel().contact.isUser();
                if (!voiceAllowed) {
                    OwnerUser owner = chatActivity.getViewModel().getOwner();
                    voiceAllowed = owner != null && owner.getGroupVoice();
                }
                // Voice is allowed for user contacts, or for others when the owner exists and
                // getGroupVoice is true.
                if (voiceAllowed) {
                    ChatBinding binding6 = chatActivity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.sendSwitcher.setOnTouchListener(chatActivity.switcherTouchListener);
                    ChatBinding binding7 = chatActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.sendSwitcher.setImageResource(2131231395);
                } else {
                    ChatBinding binding8 = chatActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Without voice the switcher keeps no touch listener at all once the field is
                    // empty.
                    binding8.sendSwitcher.setOnTouchListener(null);
                }
                boolean photoAllowed = chatActivity.getViewModel().contact.isUser();
                if (!photoAllowed) {
                    OwnerUser owner = chatActivity.getViewModel().getOwner();
                    photoAllowed = owner != null && owner.getGroupPhoto();
                }
                if (photoAllowed) {
                    ChatBinding binding9 = chatActivity.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // withStartAction runs its runnable before the fade-in, so each button is
                    // prepared before it animates back to translation 0.
                    binding9.photoButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatActivityRunnable(chatActivity, 0));
                }
                ChatBinding binding10 = chatActivity.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.mediaButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatActivityRunnable(chatActivity, 1));
                ChatBinding binding11 = chatActivity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.stickerButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatActivityRunnable(chatActivity, 2));
            }
            buttonsShown.element = true;
            // Clearing the timestamp means the next typed character reports typing at once instead
            // of waiting out the 3000 ms window.
            this.lastTypingSent.element = 0L;
        }
    }
}
