/*
 * Supplies one value per construction index for BlockUsersActivity each time invoke() runs. Index
 * 0 asks the activity's view model to load its first data and returns Unit. Indexes 1 and 2 return
 * string resources. Index 3 and any other index resolve a theme attribute and return its data int.
 * The activity and index never change, so an instance always yields the same kind of value.
 */
package app.ui.handlers;

import android.util.TypedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;

public final class BlockUsersValueSupplier implements Function0 {
    public final int index;
    public final BlockUsersActivity activity;

    public BlockUsersValueSupplier(BlockUsersActivity blockUsersActivity, int index) {
        this.index = index;
        this.activity = blockUsersActivity;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        BlockUsersActivity activity = this.activity;
        switch (index) {
            case 0:
                int DEFAULT_VALUE = BlockUsersActivity.DEFAULT_VALUE;
                activity.getViewModel().loadInitial();
                return Unit.INSTANCE;
            case 1:
                return activity.getString(2131952325);
            case 2:
                return activity.getString(2131951683);
            case 3:
                TypedValue typedValue = new TypedValue();
                // Passing true makes the theme follow attribute references, so data holds the
                // final resolved value instead of a reference id.
                activity.getTheme().resolveAttribute(2130969050, typedValue, true);
                return Integer.valueOf(typedValue.data);
            default:
                TypedValue typedValue2 = new TypedValue();
                activity.getTheme().resolveAttribute(2130969042, typedValue2, true);
                return Integer.valueOf(typedValue2.data);
        }
    }
}
