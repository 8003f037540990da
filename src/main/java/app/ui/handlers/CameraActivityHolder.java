/*
 * Holds one CameraActivity in a final field that the constructor sets once.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.CameraActivity;

public final class CameraActivityHolder {
    public final CameraActivity _activity;

    public CameraActivityHolder(CameraActivity activity) {
        this._activity = activity;
    }
}
