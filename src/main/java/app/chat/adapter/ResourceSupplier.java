/*
 * Lazy value producer for ChatAdapter, chosen by kind. Kind 0 resolves a theme attribute and
 * returns its data word, kind 1 loads a font resource, and every other kind returns 31 dp
 * converted to whole pixels. Each invoke reads owner.context afresh.
 */
package app.chat.adapter;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceSupplier implements Function0 {
    public final int kind;
    public final ChatAdapter owner;

    public ResourceSupplier(ChatAdapter adapter, int i) {
        this.kind = i;
        this.owner = adapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = this.owner.context;
                Intrinsics.checkNotNullParameter(context, "context");
                TypedValue value = new TypedValue();
                // Passing true resolves references, so data holds the final value rather than a
                // resource reference.
                context.getTheme().resolveAttribute(2130969084, value, true);
                return value.data;
            case 1:
                Context context2 = this.owner.context;
                return ResourcesCompat.getFont(context2, 2131296263);
            default:
                Context context3 = this.owner.context;
                Intrinsics.checkNotNullParameter(context3, "context");
                // The cast truncates; for example, at density 2.75, 31 × 2.75 = 85.25 becomes 85
                // px.
                return (int) (context3.getResources().getDisplayMetrics().density * 31.0F);
        }
    }
}
