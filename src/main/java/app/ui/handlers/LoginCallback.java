package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback on LoginActivity. Variant 0 calls h(), 1 calls k(), and any other value
 * falls through to j().
 */
public final class LoginCallback extends Lambda implements Function0 {
   public final int variant;
   public final LoginActivity activity;

   public LoginCallback(LoginActivity activity, int variant) {
      super(0);
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.variant) {
         case 0:
            result = this.activity.h();
            break;
         case 1:
            result = this.activity.k();
            break;
         default:
            result = this.activity.j();
      }

      // Returns the activity method's result as is, including null.
      return result;
   }
}
