/*
 * Forwards colour picks from a ColorSeekBar into a ColorThemeDialogFragment's live preview.
 * Channel 0 drives the preview text colour, and any other channel drives one end of the bubble
 * gradient. Each pick is written to the fragment's colour field before repainting, so the save
 * actions in ColorResetClickListener read the latest values.
 */
package app.chat.ui2;

import android.graphics.drawable.GradientDrawable;

import com.google.android.material.textview.MaterialTextView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.ActivityLoginBinding;

public final class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    /**
     * Selects which colour this listener edits: 0 is the text, 1 is the bubble start, and any
     * other value is the bubble end.
     */
    public final int channel;
    public final ColorThemeDialogFragment outerThis;

    public ColorChangeListener(ColorThemeDialogFragment colorThemeDialogFragment, int i) {
        this.channel = i;
        this.outerThis = colorThemeDialogFragment;
    }

    @Override
    public final void onColorChangeListener(int i) {
        int i2 = this.channel;
        ColorThemeDialogFragment colorThemeDialogFragment = this.outerThis;
        switch (i2) {
            case 0:
                colorThemeDialogFragment.textColor = i;
                ActivityLoginBinding binding = colorThemeDialogFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) binding.previewText).setTextColor(i);
                return;
            case 1:
                colorThemeDialogFragment.bubbleStartColor = i;
                GradientDrawable gradientDrawable = colorThemeDialogFragment.bubbleDrawable;
                if (gradientDrawable != null) {
                    // GradientDrawable takes colours from its start outward, so the stored end
                    // colour goes first and the new start colour last. For example, end blue and
                    // new start red give {blue, red}.
                    gradientDrawable.setColors(new int[]{colorThemeDialogFragment.bubbleEndColor, i});
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bubbleDrawable");
                    throw null;
                }
            default:
                colorThemeDialogFragment.bubbleEndColor = i;
                GradientDrawable gradientDrawable2 = colorThemeDialogFragment.bubbleDrawable;
                if (gradientDrawable2 != null) {
                    // Uses the same {end, start} order as channel 1, with the fresh value in the
                    // end slot. bubbleDrawable must already exist, or the Kotlin
                    // uninitialized-property error is thrown.
                    gradientDrawable2.setColors(new int[]{i, colorThemeDialogFragment.bubbleStartColor});
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bubbleDrawable");
                    throw null;
                }
        }
    }
}
