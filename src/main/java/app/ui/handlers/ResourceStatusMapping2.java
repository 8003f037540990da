/*
 * Builds a table from each Resource.Status ordinal to a fixed case number, so a switch can use
 * these numbers whatever order the enum constants are declared in.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

public abstract class ResourceStatusMapping2 {
    // Maps each Resource.Status constant to its switch index.
    public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status;

    static {
        int[] map = new int[Resource.Status.values().length];
        try {
            // LOADING maps to 1, ERROR to 2 and SUCCESS to 3, and any other constant stays 0. Each
            // empty catch skips a constant that is missing at run time.
            map[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Resource.Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status = map;
    }
}
