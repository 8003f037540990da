/*
 * Computes one value from a CommentAdapter's context on each invoke, with kind choosing among a
 * font, a pixel size, two strings, a color and a theme attribute value. Each call reads the
 * context again, so any caching is up to the caller.
 */
package app.chat.adapter;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceValueProvider2 implements Function0 {
    public final int kind;
    public final CommentAdapter owner;

    public ResourceValueProvider2(CommentAdapter commentAdapter, int i) {
        this.kind = i;
        this.owner = commentAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ResourcesCompat.getFont(this.owner.context, 2131296263);
            case 1:
                Context context = this.owner.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Converts 24 dp to whole pixels, dropping the fraction: at density 2.75 this
                // gives 66, and at 1.5 it gives 36.
                return (int) (24.0f * context.getResources().getDisplayMetrics().density);
            case 2:
                return this.owner.context.getString(2131952333);
            case 3:
                return this.owner.context.getString(2131951759);
            case 4:
                return ContextCompat.getColor(this.owner.context, 2131100487);
            // Any kind above 4 resolves the theme attribute, following references because the last
            // argument is true, and returns its data field; if the attribute is absent, the new
            // TypedValue keeps data 0.
            default:
                Context context2 = this.owner.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                TypedValue typedValue = new TypedValue();
                context2.getTheme().resolveAttribute(2130969042, typedValue, true);
                return Integer.valueOf(typedValue.data);
        }
    }
}
