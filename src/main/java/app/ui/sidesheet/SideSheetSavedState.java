package app.ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import customview.ParcelableSavedState;
import parcelables.SavedStateCreator;

/**
 * Parcel layout is the superclass state followed by one int; writeToParcel must write the fields
 * in the order the Parcel constructor reads them.
 */
public final class SideSheetSavedState extends ParcelableSavedState {
  public final int state;

  public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
      new SavedStateCreator(3);

  public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.state = parcel.readInt();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The superclass must write first, because the Parcel constructor reads super before reading
    // state.
    super.writeToParcel(parcel, i);
    parcel.writeInt(this.state);
  }

  public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
    // A state built from a live behavior has no parent view state to carry, so it starts from
    // EMPTY_STATE.
    super(AbsSavedState.EMPTY_STATE);
    this.state = sideSheetBehavior.h;
  }
}
