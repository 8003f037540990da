// Stand-in for com.aghajari.emojiview.view.AXEmojiBase (AXEmojiView, not served by the registry): a page
// of the emoji pager (the emoji grid or the sticker grid).
package com.aghajari.emojiview.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AXEmojiBase extends FrameLayout {
    public AXEmojiBase(Context context) {
        super(context);
    }
}
