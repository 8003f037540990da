/*
 * Button handling for dialogs on the main screen; every action first dismisses the dialog this
 * listener was built with. Action 0 replaces it with a second dialog inflated from
 * app_expired_dialog, whose update and cancel buttons get listeners for actions 2 and 3 bound to
 * that new dialog. Actions 1, 2 and the rest call ChatViewModel2.scheduleNextRequest with 2, 15 or
 * 3 and, in turn, finish the activity stack, request an in-app review, or show the message style
 * dialog.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.MainActivity;

import app.chat.ui2.MessageStyleDialogFragment;
import app.crown.MediaUtils;
import app.profile.ChatViewModel2;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    public final MainActivity activity;

    public MainDialogClickListener(AlertDialog alertDialog, MainActivity mainActivity, int action) {
        this.action = action;
        this.dialog = alertDialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                int instance = MainActivity.INSTANCE;
                alertDialog.dismiss();
                View inflate = mainActivity.getLayoutInflater().inflate(R.layout.app_expired_dialog, null, false);
                int viewId = R.id.cancel_button;
                // Views are looked up by hand; viewId always holds the ID being checked, so the
                // exception below names the first missing view.
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, viewId);
                if (appCompatTextView != null) {
                    viewId = R.id.text_deny;
                    // text_deny is only required to exist; its view is not used.
                    if ((AppCompatTextView) ViewBindings.findChildViewById(inflate, viewId) != null) {
                        viewId = R.id.update_button;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (appCompatTextView3 != null) {
                            // Theme 0 makes the builder take its theme from the context.
                            AlertDialog expiredDialog = new MaterialAlertDialogBuilder(mainActivity, 0).setView((ConstraintLayout) inflate).show();
                            // Both new listeners hold the new dialog, so their own dismiss closes
                            // it rather than the one already dismissed.
                            appCompatTextView3.setOnClickListener(new MainDialogClickListener(expiredDialog, mainActivity, 2));
                            appCompatTextView.setOnClickListener(new MainDialogClickListener(expiredDialog, mainActivity, 3));
                            return;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            case 1:
                int instance2 = MainActivity.INSTANCE;
                alertDialog.dismiss();
                mainActivity.getViewModel();
                ChatViewModel2.scheduleNextRequest(2);
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                mainActivity.finishAffinity();
                return;
            case 2:
                int instance3 = MainActivity.INSTANCE;
                alertDialog.dismiss();
                MediaUtils.requestInAppReview(mainActivity);
                mainActivity.getViewModel();
                ChatViewModel2.scheduleNextRequest(15);
                return;
            default:
                int instance4 = MainActivity.INSTANCE;
                alertDialog.dismiss();
                // A null tag is passed, so the fragment cannot later be found by tag.
                new MessageStyleDialogFragment().show(mainActivity.getSupportFragmentManager(), null);
                mainActivity.getViewModel();
                ChatViewModel2.scheduleNextRequest(3);
                return;
        }
    }
}
