/*
 * Maps each Resource.Status ordinal to a fixed switch label: LOADING 1, ERROR 2, SUCCESS 3, and 0
 * for any other constant. Switches stay correct even if the enum's order changes.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

public abstract class ResourceStatusOrdinalMap {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status;

    static {
        int[] ordinals = new int[Resource.Status.values().length];
        // A constant missing from the runtime enum raises NoSuchFieldError, which is swallowed so
        // its slot stays 0.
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
