/*
 * Fills the table once at class load with LOADING 1, ERROR 2 and SUCCESS 3; any other status stays
 * 0.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

// Maps Resource.Status ordinals to the case labels of switches over the status.
public abstract class ResourceStatusSwitchMapAlt {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status;

    static {
        int[] map = new int[Resource.Status.values().length];
        // Each entry is guarded against NoSuchFieldError, so a status constant missing at run time
        // leaves its slot at 0 instead of failing class loading.
        try {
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
