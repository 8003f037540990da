// Stand-in for com.aghajari.emojiview.sticker.Sticker (AXEmojiView, not served by the registry): one
// sticker of a sticker page, holding its data (for the app, the animation's file name).
package com.aghajari.emojiview.sticker;

import java.io.Serializable;

public class Sticker<T> implements Serializable {
    private final T data;

    public Sticker(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
