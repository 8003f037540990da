// Stand-in for com.aghajari.emojiview.sticker.StickerProvider (AXEmojiView, not served by the registry):
// what a sticker page shows; the stand-in page reads nothing from it.
package com.aghajari.emojiview.sticker;

public interface StickerProvider {
}
