package app.ui.handlers;

import android.view.View;

import com.aghajari.emojiview.view.AXEmojiImageView;

import app.chat.delegate.MultiTypeDelegate;

/**
 * The library role R8 merged into LongClickActionListener, moved here unchanged: AXEmojiImageView's long
 * click forwarded to its OnEmojiActions (fields I, z, J of the emoji view, MultiTypeDelegate: AXEmojiView
 * internals under generated names; AXEmojiView is not served, so this can't compile).
 */
final class LongClickActionListenerLibraryRoles implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    LongClickActionListenerLibraryRoles(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            // Only this branch can return false, which lets the platform treat the long click as
            // unhandled. It returns false whenever there is no delegate.
            default: {  // AXEmojiImageView: forward to its long-click delegate
                AXEmojiImageView emojiView = (AXEmojiImageView) target;
                MultiTypeDelegate delegate = emojiView.I;
                boolean handled = false;
                if (delegate != null) {
                    handled = delegate.onLongClick(v, emojiView.z, emojiView.J);
                }
                return handled;
            }
        }
    }
}
