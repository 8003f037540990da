/*
 * Dialog button listener that does nothing on click when built with type 0 and dismisses the
 * dialog for every other type; the button index is ignored.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public DismissClickListener(int i) {
        this.type = i;
    }

    private final void onDialogAction(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
