// Stand-in for com.aghajari.emojiview.view.AXEmojiView (AXEmojiView, not served by the registry): the
// emoji page of the chat's emoji popup (an empty page here).
package com.aghajari.emojiview.view;

import android.content.Context;

public class AXEmojiView extends AXEmojiBase {
    public AXEmojiView(Context context) {
        super(context);
    }
}
