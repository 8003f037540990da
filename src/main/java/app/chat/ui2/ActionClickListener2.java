/*
 * Click listener whose action code picks what a tap does: code 0 asks for an in-app review through
 * the held activity, and any other code opens the media picker with both flags false and a null
 * last argument.
 */
package app.chat.ui2;

import app.crown.MediaUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.media.MediaPickerLauncher;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final FragmentActivity activity;

    public ActionClickListener2(FragmentActivity activity, int i) {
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
                MediaPickerLauncher.launch(this.activity, false, false, null);
                return;
        }
    }
}
