package app.chat.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.media.MediaPickerLauncher;

/**
 * The screenshot-credit dialog's buttons (PurchaseDialogFragment): kind 0 opens the media picker for
 * one screenshot, whose path comes back to the dialog as a fragment result; any other kind closes
 * the dialog.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;

    public PurchaseClickListener(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            MediaPickerLauncher.launch(this.activity, false, false, null, false, true);
            return;
        }
        for (Fragment fragment : this.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PurchaseDialogFragment) {
                ((PurchaseDialogFragment) fragment).dismiss();
            }
        }
    }
}
