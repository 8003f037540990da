// Stand-in for com.aghajari.emojiview.view.AXEmojiPopupLayout (AXEmojiView, not served by the registry): the
// layout under the chat input that shows or hides the emoji and sticker pages its children hold.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aghajari.emojiview.listener.PopupListener;

public class AXEmojiPopupLayout extends FrameLayout {
    private PopupListener popupListener;
    private boolean popupAnimationEnabled;
    private long popupAnimationDuration;

    public AXEmojiPopupLayout(Context context) {
        this(context, null);
    }

    public AXEmojiPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** Puts the popup's content (the emoji pager) in the layout. */
    public void initPopupView(AXEmojiBase content) {
        addView(content, new FrameLayout.LayoutParams(-1, -1));
    }

    public void setPopupAnimationEnabled(boolean enabled) {
        popupAnimationEnabled = enabled;
    }

    public void setPopupAnimationDuration(long duration) {
        popupAnimationDuration = duration;
    }

    public void setPopupListener(PopupListener listener) {
        popupListener = listener;
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        if (popupListener != null) {
            popupListener.onShow();
        }
    }

    public void dismiss() {
        setVisibility(View.GONE);
        if (popupListener != null) {
            popupListener.onDismiss();
        }
    }

    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }
}
