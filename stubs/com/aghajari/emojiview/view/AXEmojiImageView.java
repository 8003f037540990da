// Stand-in for com.aghajari.emojiview.view.AXEmojiImageView (AXEmojiView, not served by the registry): a
// plain image view for one emoji of the emoji pages.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AXEmojiImageView extends AppCompatImageView {
    public AXEmojiImageView(Context context) {
        super(context);
    }

    public AXEmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
