// Stand-in for com.aghajari.emojiview.view.AXEmojiTextView (AXEmojiView, not served by the registry): a plain
// AppCompatTextView that keeps the emoji size; emoji are drawn by the platform's font.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AXEmojiTextView extends AppCompatTextView {
    private int emojiSize;

    public AXEmojiTextView(Context context) {
        super(context);
    }

    public AXEmojiTextView(Context context, AttributeSet attrs) {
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
