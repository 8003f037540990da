/*
 * Maps each Resource.Status ordinal to a case number: LOADING 1, ERROR 2, SUCCESS 3, others 0.
 * Each store catches NoSuchFieldError, so a constant missing at runtime leaves its slot at 0
 * instead of failing class initialization.
 */
package app.chat.ui2;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

public abstract class ResourceStatusMap {
   public static final int[] $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status;

   static {
      int[] map = new int[Resource.Status.values().length];
      try {
         map[Resource.Status.LOADING.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[Resource.Status.ERROR.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[Resource.Status.SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$com$jalriren$chat$dating$massenger$model$entity$Resource$Status = map;
   }
}
