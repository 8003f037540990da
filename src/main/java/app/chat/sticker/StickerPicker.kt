package app.chat.sticker

import android.view.View
import com.aghajari.emojiview.sticker.Sticker

/** Hears a sticker tapped in the chat's sticker picker; fromRecent is true for the recent row. */
interface StickerHandler {
    fun onStickerSelected(view: View, sticker: Sticker<*>, fromRecent: Boolean)
}

/** The sticker picker's recent-stickers row (ActionClickListener2 kind 1 tells its handler). */
class StickerPicker {
    var handler: StickerHandler? = null
}

/** The sticker picker's grid of one category (ActionClickListener2 kind 2 tells its handler). */
class StickerGrid {
    var handler: StickerHandler? = null
}
