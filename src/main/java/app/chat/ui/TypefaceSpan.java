/*
 * Applies one typeface to the text it spans, setting it both when measuring and when drawing so
 * the laid-out width matches the drawn glyphs.
 */
package app.chat.ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {

    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setTypeface(this.typeface);
    }

    /**
     * Measuring uses the same typeface as drawing; without this, line breaks would be computed for
     * the default font.
     */
    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        paint.setTypeface(this.typeface);
    }
}
