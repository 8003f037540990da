// Stand-in for com.aghajari.emojiview.listener.OnStickerActions (AXEmojiView, not served by the registry):
// told when a sticker of the sticker page is clicked or long-clicked.
package com.aghajari.emojiview.listener;

import android.view.View;

import com.aghajari.emojiview.sticker.Sticker;

public interface OnStickerActions {
    void onClick(View view, Sticker sticker, boolean fromRecent);

    boolean onLongClick(View view, Sticker sticker, boolean fromRecent);
}
