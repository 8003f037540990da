/*
 * Wraps a SideSheetBehavior reference in a single final field.
 */
package app.ui.sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SavedStateHolder {
    public final SideSheetBehavior state;

    public SavedStateHolder(SideSheetBehavior state) {
        this.state = state;
    }
}
