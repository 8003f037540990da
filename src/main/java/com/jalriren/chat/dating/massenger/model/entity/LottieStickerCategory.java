/*
 * Holds an array of string-valued stickers for one sticker category. getStickers and
 * getStickerList return the same array, not a copy. The category data is the first sticker, or a
 * new empty-string sticker when the array is empty. The view hooks return null or do nothing, and
 * useCustomView reports false.
 */
package com.jalriren.chat.dating.massenger.model.entity;

import android.view.View;
import android.view.ViewGroup;

import com.aghajari.emojiview.sticker.Sticker;

public final class LottieStickerCategory{
    private Sticker<String>[] stickerList;
    
    public LottieStickerCategory(Sticker<String>[] stickerList) {
        this.stickerList = stickerList;
    }

    public View getEmptyView(ViewGroup parent) {
        return null;
    }
    
    public Object getCategoryData() {
        return this.getFirstSticker();
    }

    public Sticker<String>[] getStickers() {
        return this.stickerList;
    }

    public final Sticker<String>[] getStickerList() {
        return this.stickerList;
    }

    public final void setStickerList(Sticker<String>[] stickerList) {
        this.stickerList = stickerList;
    }

    public Sticker<String> getFirstSticker() {
        Sticker<String>[] stickers = this.stickerList;
        // An empty array produces a new placeholder sticker on each call; a null stickerList
        // throws NullPointerException.
        return stickers.length == 0 ? new Sticker<String>("") : stickers[0];
    }

    public boolean useCustomView() {
        return false;
    }

    public View getView(ViewGroup parent) {
        return null;
    }

    public void bindView(View categoryView) {
    }
}
