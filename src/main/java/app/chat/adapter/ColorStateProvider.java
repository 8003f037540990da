package app.chat.adapter;

import android.content.res.ColorStateList;

/**
 * Kind 0 wraps the adapter's checked text color in a single-color ColorStateList, and any other
 * kind uses the unchecked one.
 */
public final class ColorStateProvider implements G9.a_2 {

    public final int kind;
    public final BlockUsersAdapter adapter;

    public ColorStateProvider(BlockUsersAdapter blockUsersAdapter, int i) {
        this.kind = i;
        this.adapter = blockUsersAdapter;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                int intValue = ((Number) ((t9.d) this.adapter.checkedTextColor).getValue()).intValue();
                return ColorStateList.valueOf(intValue);
            default:
                int intValue2 = ((Number) ((t9.d) this.adapter.uncheckedTextColor).getValue()).intValue();
                return ColorStateList.valueOf(intValue2);
        }
    }
}
