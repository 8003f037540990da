package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource (the message fonts of FontScales), as ColorThemeDialogFragment names it. */
public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface loadTypeface(Context context, int fontResId) {
        return ResourcesCompat.getFont(context, fontResId);
    }
}
