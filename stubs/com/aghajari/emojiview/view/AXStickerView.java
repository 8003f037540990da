// Stand-in for com.aghajari.emojiview.view.AXStickerView (AXEmojiView, not served by the registry): the
// sticker page of the chat's emoji popup; it keeps its provider and its listener and shows nothing.
package com.aghajari.emojiview.view;

import android.content.Context;

import com.aghajari.emojiview.listener.OnStickerActions;
import com.aghajari.emojiview.sticker.StickerProvider;

public class AXStickerView extends AXEmojiBase {
    private final StickerProvider provider;
    private OnStickerActions listener;

    public AXStickerView(Context context, StickerProvider provider) {
        super(context);
        this.provider = provider;
    }

    public void setOnStickerActionsListener(OnStickerActions listener) {
        this.listener = listener;
    }
}
