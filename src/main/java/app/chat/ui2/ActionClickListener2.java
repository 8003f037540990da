package app.chat.ui2;

import app.crown.MediaUtils;

import android.view.View;

import picker.MediaPickerLauncher;

/**
 * Action 0 requests an in-app review. Any other action launches the media picker with the
 * arguments given below.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final androidx.fragment.app.D_2 activity;

    public ActionClickListener2(androidx.fragment.app.D_2 activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MediaUtils.requestInAppReview(this.activity);
                return;
            default:
                MediaPickerLauncher.launch$default(this.activity, false, false, null, 232);
                return;
        }
    }
}
