/*
 * A separate copy of the same Resource.Status table: LOADING 1, ERROR 2, SUCCESS 3, other ordinals
 * 0. The array is sized from values(), so every ordinal indexes inside it.
 */
package app.chat.ui2;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

public abstract class ResourceStatusMapAlt {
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
