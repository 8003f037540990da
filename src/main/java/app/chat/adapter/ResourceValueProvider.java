/*
 * Supplies lazily computed values for the message rows as a Kotlin Function0. Kinds 0 to 7 return
 * strings from the host activity's resources. Kinds 8, 9 and any other value resolve a theme
 * attribute and return its data as an Integer. Each invoke reads the resources again, so caching
 * comes only from the Lazy that wraps the provider.
 */
package app.chat.adapter;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceValueProvider implements Function0 {
    public final int kind;
    public final MessageAdapter host;
    public ResourceValueProvider(MessageAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }
    @Override
    public final Object invoke() {
        // ReplyMessageViewHolder wraps kinds 0 to 8, so kind 8 is the value it reads as the reply
        // highlight colour and casts to Number.
        switch (this.kind) {
            case 0:
                return this.host.activity.getString(2131952328);
            case 1:
                return this.host.activity.getString(2131952354);
            case 2:
                return this.host.activity.getString(2131952234);
            case 3:
                return this.host.activity.getString(2131952353);
            case 4:
                return this.host.activity.getString(2131952233);
            case 5:
                return this.host.activity.getString(2131951799);
            case 6:
                return this.host.activity.getString(2131952178);
            case 7:
                return this.host.activity.getString(2131952335);
            case 8:
                Context context = this.host.activity;
                Intrinsics.checkNotNullParameter(context, "context");
                TypedValue typedValue = new TypedValue();
                // With resolveRefs true, a reference is followed to its final value before data is
                // read. Data works as a colour only when the attribute resolves to one.
                context.getTheme().resolveAttribute(2130969049, typedValue, true);
                return Integer.valueOf(typedValue.data);
            case 9:
                Context context2 = this.host.activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                TypedValue typedValue2 = new TypedValue();
                context2.getTheme().resolveAttribute(2130969073, typedValue2, true);
                return Integer.valueOf(typedValue2.data);
            default:
                Context context3 = this.host.activity;
                Intrinsics.checkNotNullParameter(context3, "context");
                TypedValue typedValue3 = new TypedValue();
                context3.getTheme().resolveAttribute(2130969056, typedValue3, true);
                return Integer.valueOf(typedValue3.data);
        }
    }

}
