/*
 * Builds a single-color ColorStateList from one of a BlockUsersAdapter's lazy text colors, serving
 * as the value of that adapter's stroke-color lazies.
 */
package app.chat.adapter;

import android.content.res.ColorStateList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ColorStateProvider implements Function0 {

    public final int kind;
    public final BlockUsersAdapter adapter;

    public ColorStateProvider(BlockUsersAdapter blockUsersAdapter, int i) {
        this.kind = i;
        this.adapter = blockUsersAdapter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the checked color, and every other kind, not just 1, gives the unchecked
        // color. Reading the text-color lazy runs its first computation if that has not happened
        // yet.
        switch (kind) {
            case 0:
                int intValue = ((Number) ((Lazy) this.adapter.checkedTextColor).getValue()).intValue();
                return ColorStateList.valueOf(intValue);
            default:
                int intValue2 = ((Number) ((Lazy) this.adapter.uncheckedTextColor).getValue()).intValue();
                return ColorStateList.valueOf(intValue2);
        }
    }
}
