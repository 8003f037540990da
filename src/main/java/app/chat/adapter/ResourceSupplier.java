package app.chat.adapter;

import android.content.Context;
import android.util.TypedValue;

/**
 * Computes one ChatAdapter value per kind each time a() is called.
 */
public final class ResourceSupplier implements G9.a_2 {
    public final int kind;
    public final ChatAdapter owner;

    public ResourceSupplier(ChatAdapter adapter, int i) {
        this.kind = i;
        this.owner = adapter;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                Context context = this.owner.context;
                H9.k_2.g(context, "context");
                TypedValue value = new TypedValue();
                // With resolveRefs true, references are followed. An attribute the theme lacks
                // leaves data at 0.
                context.getTheme().resolveAttribute(2130969084, value, true);
                return value.data;
            case 1:
                Context context2 = this.owner.context;
                return F.l_2.b(context2, 2131296263);
            default:
                Context context3 = this.owner.context;
                H9.k_2.g(context3, "context");
                // 31 dp in pixels, truncated: density 2.75 gives 85.25, so 85.
                return (int) (context3.getResources().getDisplayMetrics().density * 31.0F);
        }
    }
}
