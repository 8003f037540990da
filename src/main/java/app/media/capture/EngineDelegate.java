package app.media.capture;

/**
 * The settings screen's view binding: primary is the back button, secondary the toolbar title
 * (SettingsActivity fills both; the settings fragments set the title). The library roles R8 merged
 * into this class are in EngineDelegateLibraryRoles.
 */
public final class EngineDelegate {
   public Object primary;
   public Object secondary;

   public EngineDelegate() {
   }

   // AvatarStates' avatar-state property: the initial value and its change callback, stored in
   // swapped order (primary the callback, secondary the value).
   public EngineDelegate(Object first, Object second, boolean swapped) {
      this.primary = second;
      this.secondary = first;
   }
}
