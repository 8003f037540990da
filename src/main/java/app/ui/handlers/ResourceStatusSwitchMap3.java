/*
 * Built once at class load, the table turns a status ordinal into case number 1 to 3 for switches
 * over Resource.Status.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

// Maps Resource.Status ordinals to switch indices.
public abstract class ResourceStatusSwitchMap3 {
   public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status;

   static {
      int[] mapping = new int[Resource.Status.values().length];
      // Each entry is guarded separately, so a missing constant leaves its slot at 0 while the
      // rest still map. For example, if ERROR has ordinal 1, mapping[1] becomes 2.
      try {
         mapping[Resource.Status.LOADING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Resource.Status.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[Resource.Status.SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status = mapping;
   }
}
