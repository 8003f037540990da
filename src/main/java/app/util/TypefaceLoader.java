/*
 * Base for building Typeface objects. Stream and resource fonts are copied to a temporary file,
 * loaded from it, and the file is then removed, while findBestFont picks the closest FontInfo by
 * weight and italic. Subclasses supply the FontInfo-array and font-family creators; the
 * fallback-list method here only throws.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;

/**
 * Creates typeface based on styling information.
 */
public abstract class TypefaceLoader {

    public TypefaceLoader() {
        new ConcurrentHashMap<>();
    }

    /**
     * Creates a Typeface from an arbitrary stream completely. Supports only a single font.
     */
    public Typeface createFromStream(Context context, InputStream is) {
        final File tmpFont = TypefaceCompatUtil.getTempFile(context);
        // A null temp file means no file could be made, so null is returned without reading the
        // stream.
        if (tmpFont == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFont, is)) {
                return Typeface.createFromFile(tmpFont.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // The finally block removes the temp file on every path, including a failed copy or a
            // RuntimeException, which is turned into null.
            tmpFont.delete();
        }
    }

    /**
     * Low-level API to create a Typeface from a font resource. It supports only single font.
     */
    public Typeface createFromResources(
            Context context, Resources resources, int id, String path, int cookie) {
        final File tmpFont = TypefaceCompatUtil.getTempFile(context);
        if (tmpFont == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFont, resources, id)) {
                return Typeface.createFromFile(tmpFont.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFont.delete();
        }
    }

    /**
     * Finds a font in the font list that best fits the style descriptor.
     */
    public FontInfo findBestFont(FontInfo[] fonts, int style) {
        // Bold maps to weight 700 and anything else to 400; italic is matched as a separate flag.
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;
        FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontInfo font : fonts) {
            // Weight distance counts double and an italic mismatch adds 1, so weight dominates.
            // For a bold italic request, a 700 upright font scores 1 and a 600 italic font scores
            // 200.
            int score = Math.abs(font.getWeight() - targetWeight) * 2 + (font.isItalic() == targetItalic ? 0 : 1);
            // The strict comparison keeps the first font on ties, and an empty array returns null.
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    public abstract Typeface createFromFontInfos(
            Context context, FontInfo[] fonts, int style);

    public Typeface createFromFontInfoWithFallback(
            Context context, List<? extends FontInfo> fonts, int fontWeight) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromFamily(
            Context context, FontFamilyFilesResourceEntry family, Resources resources, int style);
}
