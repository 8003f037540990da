/*
 * Returns, on each call, one view-model component of the profile-owner activity: variant 0 the
 * default factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileOwnerCallback extends Lambda implements Function0 {
   public final int variant;
   public final ProfileOwnerActivity activity;

   public ProfileOwnerCallback(ProfileOwnerActivity activity, int variant) {
      // Passing arity 0 to Lambda matches the argument-free invoke.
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
            result = this.activity.getDefaultViewModelCreationExtras();
      }

      return result;
   }
}
