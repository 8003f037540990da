/*
 * Supplies, on each call, one view-model component of the change-name activity chosen by a variant
 * fixed at construction, reading it from the activity every time instead of holding a copy.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.ChangeNameActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback on ChangeNameActivity. Variant 0 gives the view model factory, 1 the store, and any other
 * value the creation extras.
 */
public final class ChangeNameCallback extends Lambda implements Function0 {
   public final int variant;
   public final ChangeNameActivity activity;

   public ChangeNameCallback(ChangeNameActivity activity, int variant) {
      // Passing 0 to Lambda declares zero arity, matching the argument-free invoke of Function0.
      super(0);
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.variant) {
         case 0:
            result = this.activity.getDefaultViewModelProviderFactory();
            break;
         case 1:
            result = this.activity.getViewModelStore();
            break;
         default:
            // Any variant other than 0 or 1, negatives included, falls here and yields the
            // creation extras.
            result = this.activity.getDefaultViewModelCreationExtras();
      }

      return result;
   }
}
