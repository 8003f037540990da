/*
 * Click listener that closes the dialog it was built with. Both switch branches dismiss, so
 * whatever actionType holds, including 0, a click has the same single effect.
 */
package app.chat.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int actionType;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog alertDialog, int actionType) {
        this.actionType = actionType;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
