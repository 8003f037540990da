/*
 * Lazy value producer for ContactListAdapter whose result type depends on kind. Kinds 0–3 and
 * 14–17 return strings, kind 4 a resolved theme-attribute data word, kinds 5 and 6 colour state
 * lists, kinds 7–12 fonts, kind 13 a 34 dp pixel size, and every other kind square ResizeOptions
 * of 16 dp. Callers must cast the Object result to the type their kind yields, and each call reads
 * owner.context afresh.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.imagepipeline.common.ResizeOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewConfigSupplier implements Function0 {
    public final int kind;
    public final ContactListAdapter owner;

    public ViewConfigSupplier(ContactListAdapter adapter, int i) {
        this.kind = i;
        this.owner = adapter;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 ->
                this.owner.context.getString(2131952268);
            case 1 ->
                this.owner.context.getString(2131952337);
            case 2 ->
                this.owner.context.getString(2131952332);
            case 3 ->
                    this.owner.context.getString(2131951817);
            case 4 -> {
                Context context = this.owner.context;
                Intrinsics.checkNotNullParameter(context, "context");
                TypedValue resolveOutValue = new TypedValue();
                // Passing true resolves references, so data holds the final value rather than a
                // resource reference.
                context.getTheme().resolveAttribute(2130969084, resolveOutValue, true);
                yield resolveOutValue.data;
            }
            // Kind 5 wraps a colour resource and kind 6 a theme attribute, each as a single-colour
            // ColorStateList.
            case 5 -> ColorStateList.valueOf(ContextCompat.getColor(this.owner.context, 2131099769));
            case 6 -> {
                Context context2 = this.owner.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                TypedValue value = new TypedValue();
                context2.getTheme().resolveAttribute(2130969054, value, true);
                yield ColorStateList.valueOf(value.data);
            }
            case 7 ->
                ResourcesCompat.getFont(this.owner.context, 2131296263);
            case 8 ->
                ResourcesCompat.getFont(this.owner.context, 2131296265);
            case 9 ->
                ResourcesCompat.getFont(this.owner.context, 2131296264);
            case 10 ->
                ResourcesCompat.getFont(this.owner.context, 2131296257);
            case 11 ->
                ResourcesCompat.getFont(this.owner.context, 2131296256);
            case 12 ->
                ResourcesCompat.getFont(this.owner.context, 2131296258);
            case 13 -> {
                Context context3 = this.owner.context;
                Intrinsics.checkNotNullParameter(context3, "context");
                // The cast truncates; for example, at density 2.625, 34 × 2.625 = 89.25 becomes 89
                // px.
                yield (int) (context3.getResources().getDisplayMetrics().density * 34.0F);
            }
            case 14 ->
                    this.owner.context.getString(2131952354);
            case 15 ->
                    this.owner.context.getString(2131952234);
            case 16 ->
                    this.owner.context.getString(2131952352);
            case 17 ->
                    this.owner.context.getString(2131952232);
            default -> {
                Context context4 = this.owner.context;
                Intrinsics.checkNotNullParameter(context4, "context");
                int a = (int) (context4.getResources().getDisplayMetrics().density * 16.0F);
                // Width and height are both 16 dp in pixels, for example 48 × 48 at density 3.0,
                // and together they form Fresco's requested decode size.
                yield new ResizeOptions(a, a);
            }
        };
    }
}
