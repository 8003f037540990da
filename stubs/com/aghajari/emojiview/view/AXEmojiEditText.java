// Stand-in for com.aghajari.emojiview.view.AXEmojiEditText (AXEmojiView, not served by the registry): a plain
// AppCompatEditText that keeps the emoji size; emoji are drawn by the platform's font.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AXEmojiEditText extends AppCompatEditText {
    private int emojiSize;

    public AXEmojiEditText(Context context) {
        super(context);
    }

    public AXEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getEmojiSize() {
        return emojiSize;
    }

    public void setEmojiSize(int pixelSize) {
        emojiSize = pixelSize;
        invalidate();
    }
}
