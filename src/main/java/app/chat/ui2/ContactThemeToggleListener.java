package app.chat.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.core.AppPrefs;
import app.profile.ChatThemeViewModel;

/**
 * Kind 0 saves the contact-theme switch to preferences; any other kind is Chip's own forwarding to
 * its listener (in ContactThemeToggleListenerLibraryRoles).
 */
public final class ContactThemeToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   public ContactThemeToggleListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      switch (this.kind) {
         case 0:
            {
               ChatThemeViewModel viewModel = (ChatThemeViewModel) ((ChatThemeFragment) target).viewModel.getValue();
               SharedPreferences prefs = AppPrefs.prefs;
               // AppPrefs.prefs must be set before the switch is toggled.
               if (prefs == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
                  throw null;
               }
               SharedPreferences.Editor editor = prefs.edit();
               editor.putBoolean("changeThemeForContact", checked);
               // apply() writes to disk in the background, while the new value is readable from
               // prefs at once.
               editor.apply();
               return;
            }
         default:
            {
               // Chip's own forwarding (R8 merged it here) is in ContactThemeToggleListenerLibraryRoles,
               // which can't compile; the app builds only kind 0.
               return;
            }
      }
   }
}
