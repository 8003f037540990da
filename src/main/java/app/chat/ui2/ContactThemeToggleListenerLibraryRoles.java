package app.chat.ui2;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * The library role R8 merged into ContactThemeToggleListener, moved here unchanged: Chip's internal
 * forwarding of a checked change to its own listener (a private field of Material's Chip).
 */
public final class ContactThemeToggleListenerLibraryRoles implements CompoundButton.OnCheckedChangeListener {
   public final int kind;
   public final Object target;

   public ContactThemeToggleListenerLibraryRoles(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      CompoundButton.OnCheckedChangeListener listener = ((Chip) target).E_3;
      // With no listener set, the change is dropped.
      if (listener != null) {
         listener.onCheckedChanged(button, checked);
      }
   }
}
