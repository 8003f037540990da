package app.sticker;

import com.aghajari.emojiview.sticker.StickerProvider;
import com.jalriren.chat.dating.massenger.model.entity.LottieStickerCategory;

/** The chat's sticker page provider: the sticker categories the server sent (ChatActivityHandler case 1). */
public final class CategoryData implements StickerProvider {
    public final LottieStickerCategory[] categories;

    public CategoryData(LottieStickerCategory[] categories) {
        this.categories = categories;
    }
}
