// Stand-in for me.relex.photodraweeview.OnPhotoTapListener (PhotoDraweeView, not served by the registry).
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /** x and y are the tap's place in the photo, 0 to 1. */
    void onPhotoTap(View view, float x, float y);
}
