/*
 * Supplies lazily computed values for the chat rows as a Kotlin Function0. By kind, it returns
 * theme-attribute colours, pixel sizes from display metrics, colour state lists, fonts, strings or
 * a new ExoPlayer. Each invoke computes its value afresh, and callers wrap it in a Lazy so each
 * value is built once per lazy. Kinds 0 to 28 have their own branch, and any other kind falls to
 * the default attribute; ReplyMessageViewHolder's kind 29 gets its edited background colour that
 * way.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeValueProvider implements Function0 {
    /**
     * kind picks the branch in invoke and never changes, so one provider always yields the same
     * kind of value.
     */
    public final int kind;
    /**
     * The host is read at invoke time, so values come from whatever activity it holds when the
     * Lazy is first read.
     */
    public final MessageAdapter host;
    public ThemeValueProvider(MessageAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }
    @Override
    public final Object invoke() {
        // Kinds 0, 1, 3 to 8, 20 and the default resolve a theme attribute and return its raw data
        // as an Integer.
        switch (this.kind) {
            case 0:
                Context context = this.host.activity;
                // checkNotNullParameter throws when host.activity is null, before any resource is
                // read.
                Intrinsics.checkNotNullParameter(context, "context");
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(2130969017, typedValue, true);
                // For colour attributes, TypedValue.data holds the resolved ARGB colour; for other
                // attribute types it holds that type's packed value.
                return Integer.valueOf(typedValue.data);
            case 1:
                Context context2 = this.host.activity;
                Intrinsics.checkNotNullParameter(context2, "context");
                TypedValue typedValue2 = new TypedValue();
                context2.getTheme().resolveAttribute(2130969016, typedValue2, true);
                return Integer.valueOf(typedValue2.data);
            case 2:
                Context context3 = this.host.activity;
                Intrinsics.checkNotNullParameter(context3, "context");
                // This is 150 dp in pixels, truncated: density 2.0 gives 300, and density 2.625
                // gives 393.
                return Integer.valueOf((int) (context3.getResources().getDisplayMetrics().density * 150.0f));
            case 3:
                Context context4 = this.host.activity;
                Intrinsics.checkNotNullParameter(context4, "context");
                TypedValue typedValue3 = new TypedValue();
                context4.getTheme().resolveAttribute(2130969010, typedValue3, true);
                return Integer.valueOf(typedValue3.data);
            case 4:
                Context context5 = this.host.activity;
                Intrinsics.checkNotNullParameter(context5, "context");
                TypedValue typedValue4 = new TypedValue();
                context5.getTheme().resolveAttribute(2130969009, typedValue4, true);
                return Integer.valueOf(typedValue4.data);
            case 5:
                Context context6 = this.host.activity;
                Intrinsics.checkNotNullParameter(context6, "context");
                TypedValue typedValue5 = new TypedValue();
                context6.getTheme().resolveAttribute(2130969008, typedValue5, true);
                return Integer.valueOf(typedValue5.data);
            case 6:
                Context context7 = this.host.activity;
                Intrinsics.checkNotNullParameter(context7, "context");
                TypedValue typedValue6 = new TypedValue();
                context7.getTheme().resolveAttribute(2130969007, typedValue6, true);
                return Integer.valueOf(typedValue6.data);
            case 7:
                Context context8 = this.host.activity;
                Intrinsics.checkNotNullParameter(context8, "context");
                TypedValue typedValue7 = new TypedValue();
                context8.getTheme().resolveAttribute(2130969014, typedValue7, true);
                return Integer.valueOf(typedValue7.data);
            case 8:
                Context context9 = this.host.activity;
                Intrinsics.checkNotNullParameter(context9, "context");
                TypedValue typedValue8 = new TypedValue();
                context9.getTheme().resolveAttribute(2130969011, typedValue8, true);
                return Integer.valueOf(typedValue8.data);
            case 9:
                // Kinds 9 and 22 wrap a colour resource in a single-colour ColorStateList, and
                // ContextCompat.getColor resolves it against the activity.
                return ColorStateList.valueOf(ContextCompat.getColor(this.host.activity, 2131100508));
            case 10:
                Context context10 = this.host.activity;
                Intrinsics.checkNotNullParameter(context10, "context");
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this is one sp in pixels, truncated;
                // density 3.0 at font scale 1.0 gives 3.
                return Integer.valueOf((int) TypedValue.applyDimension(2, 1.0f, context10.getResources().getDisplayMetrics()));
            case 11:
                Context context11 = this.host.activity;
                Intrinsics.checkNotNullParameter(context11, "context");
                TypedValue typedValue9 = new TypedValue();
                context11.getTheme().resolveAttribute(2130969013, typedValue9, true);
                // Kinds 11, 19 and 21 resolve an attribute as the Integer kinds do, but wrap the
                // result in a ColorStateList.
                return ColorStateList.valueOf(typedValue9.data);
            case 12:
                // Reading this forces the host's nameLazy (150 dp in pixels). The result is that int
                // times 1.75, so 40 gives 70.0f.
                return Float.valueOf(((Number) ((Lazy) this.host.nameLazy).getValue()).intValue() * 1.75f);
            case 13:
                // Each call builds a new player that the caller then holds; the Lazy keeps it to
                // one player per lazy instance.
                return new ExoPlayer.Builder(this.host.activity).build();
            case 14:
                // Kinds 14 to 18 return plain strings from the activity's resources.
                return this.host.activity.getString(2131952268);
            case 15:
                return this.host.activity.getString(2131952337);
            case 16:
                return this.host.activity.getString(2131952332);
            case 17:
                return this.host.activity.getString(2131951817);
            case 18:
                return this.host.activity.getString(2131951825);
            case 19:
                Context context12 = this.host.activity;
                Intrinsics.checkNotNullParameter(context12, "context");
                TypedValue typedValue10 = new TypedValue();
                context12.getTheme().resolveAttribute(2130969040, typedValue10, true);
                return ColorStateList.valueOf(typedValue10.data);
            case 20:
                Context context13 = this.host.activity;
                Intrinsics.checkNotNullParameter(context13, "context");
                TypedValue typedValue11 = new TypedValue();
                context13.getTheme().resolveAttribute(2130969042, typedValue11, true);
                return Integer.valueOf(typedValue11.data);
            case 21:
                Context context14 = this.host.activity;
                Intrinsics.checkNotNullParameter(context14, "context");
                TypedValue typedValue12 = new TypedValue();
                context14.getTheme().resolveAttribute(2130969085, typedValue12, true);
                return ColorStateList.valueOf(typedValue12.data);
            case 22:
                return ColorStateList.valueOf(ContextCompat.getColor(this.host.activity, 2131099769));
            case 23:
                // Kinds 23 to 28 load font resources with ResourcesCompat.getFont, which loads
                // synchronously on the calling thread.
                return ResourcesCompat.getFont(this.host.activity, 2131296263);
            case 24:
                return ResourcesCompat.getFont(this.host.activity, 2131296265);
            case 25:
                return ResourcesCompat.getFont(this.host.activity, 2131296264);
            case 26:
                return ResourcesCompat.getFont(this.host.activity, 2131296257);
            case 27:
                return ResourcesCompat.getFont(this.host.activity, 2131296256);
            case 28:
                return ResourcesCompat.getFont(this.host.activity, 2131296258);
            default:
                Context context15 = this.host.activity;
                Intrinsics.checkNotNullParameter(context15, "context");
                TypedValue typedValue13 = new TypedValue();
                context15.getTheme().resolveAttribute(2130969083, typedValue13, true);
                return Integer.valueOf(typedValue13.data);
        }
    }

}
