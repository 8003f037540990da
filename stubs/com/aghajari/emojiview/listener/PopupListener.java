// Stand-in for com.aghajari.emojiview.listener.PopupListener (AXEmojiView, not served by the registry):
// told when the emoji popup shows or hides and when its height changes.
package com.aghajari.emojiview.listener;

public interface PopupListener {
    void onDismiss();

    void onShow();

    void onKeyboardOpened(int height);

    void onKeyboardClosed();

    void onViewHeightChanged(int height);
}
