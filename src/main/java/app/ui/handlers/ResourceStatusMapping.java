/*
 * Builds, once when the class loads, a table indexed by Resource.Status ordinal that maps LOADING
 * to 1, ERROR to 2 and SUCCESS to 3, so switch code can branch on these fixed small numbers.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

public abstract class ResourceStatusMapping {
    public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status;

    static   {
        int[] iArr = new int[Resource.Status.values().length];
        // Each NoSuchFieldError is swallowed, so a constant missing from the loaded enum leaves
        // its slot at 0 instead of failing class setup.
        try   {
            iArr[Resource.Status.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try   {
            iArr[Resource.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try   {
            iArr[Resource.Status.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status = iArr;
    }
}
