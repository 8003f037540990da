package app.chat.ui2;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.core.AppPrefs;
import app.profile.ChatThemeViewModel;

/**
 * Kind 0 saves the contact-theme switch to preferences; any other kind forwards to the Chip's E_3
 * listener.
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
                  H9.k_2.l("prefs");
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
               CompoundButton.OnCheckedChangeListener listener = ((Chip) target).E_3;
               // With no listener set, the change is dropped.
               if (listener != null) {
                  listener.onCheckedChanged(button, checked);
               }
               return;
            }
      }
   }
}
