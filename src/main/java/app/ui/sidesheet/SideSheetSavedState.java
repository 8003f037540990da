/*
 * Saves a side sheet's integer state in a Parcel alongside the AbsSavedState superclass state, and
 * rebuilds it through CREATOR.
 */
package app.ui.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends AbsSavedState {
  public final int state;

  public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator<SideSheetSavedState>() {
        @Override
        public SideSheetSavedState createFromParcel(Parcel in, ClassLoader loader) {
          // The ClassLoaderCreator variant passes the loader through, while the plain variant
          // below passes null.
          return new SideSheetSavedState(in, loader);
        }

        @Override
        public SideSheetSavedState createFromParcel(Parcel in) {
          return new SideSheetSavedState(in, null);
        }

        @Override
        public SideSheetSavedState[] newArray(int size) {
          return new SideSheetSavedState[size];
        }
      };

  public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.state = parcel.readInt();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The superclass state is written before the int and read before it in the parcel constructor,
    // and the two orders must stay matched.
    super.writeToParcel(parcel, i);
    parcel.writeInt(this.state);
  }

  public SideSheetSavedState(SideSheetBehavior sideSheetBehavior) {
    // EMPTY_STATE means no superclass state is carried, so only the behaviour's current state is
    // kept.
    super(AbsSavedState.EMPTY_STATE);
    this.state = sideSheetBehavior.getState();
  }
}
