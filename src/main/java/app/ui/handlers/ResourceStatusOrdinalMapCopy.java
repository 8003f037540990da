/*
 * Table indexed by Resource.Status ordinal that gives LOADING 1, ERROR 2 and SUCCESS 3, and 0 for
 * other constants, so switch labels do not depend on declaration order.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

public abstract class ResourceStatusOrdinalMapCopy {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status;

    static {
        int[] ordinals = new int[Resource.Status.values().length];
        // Each lookup has its own catch, so one missing constant does not stop the remaining
        // entries being filled.
        try {
            ordinals[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[Resource.Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status = ordinals;
    }
}
