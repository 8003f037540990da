// Stand-in for com.aghajari.emojiview.view.AXEmojiPager (AXEmojiView, not served by the registry): the
// pages of the chat's emoji popup (emoji, stickers), each with its tab icon, tied to the input it types into.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class AXEmojiPager extends AXEmojiBase {
    /** Told when an icon of the pager's footer is clicked. */
    public interface OnFooterItemClicked {
        void onClick(View view, boolean leftIcon);
    }

    private final List<AXEmojiBase> pages = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private boolean swipeWithFingerEnabled;
    private EditText editText;
    private OnFooterItemClicked footerListener;

    public AXEmojiPager(Context context) {
        super(context);
    }

    public void addPage(AXEmojiBase page, int iconRes) {
        pages.add(page);
        icons.add(iconRes);
        addView(page);
    }

    public void setSwipeWithFingerEnabled(boolean enabled) {
        swipeWithFingerEnabled = enabled;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setOnFooterItemClicked(OnFooterItemClicked listener) {
        footerListener = listener;
    }
}
