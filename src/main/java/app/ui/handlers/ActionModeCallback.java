/*
 * Action-mode callback whose behaviour is picked by the integer passed at construction, and only
 * mode creation differs between types. For types 0 and 1 it starts the mode with the paste entry
 * taken out of the menu; for any other type it refuses to start the mode. Item clicks and prepare
 * calls return false for every type, so no click is consumed and no menu refresh is reported.
 */
package app.ui.handlers;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class ActionModeCallback implements ActionMode.Callback {
    public final int type;

    public ActionModeCallback(int i) {
        this.type = i;
    }

    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        switch (this.type) {
            case 0:
                // A null menu is tolerated: the mode still starts for these types, just without
                // removing anything.
                if (menu != null) {
                    menu.removeItem(android.R.id.paste);
                }
                return true;
            case 1:
                if (menu != null) {
                    menu.removeItem(android.R.id.paste);
                }
                return true;
            default:
                return false;
        }
    }

    public final void onDestroyActionMode(ActionMode actionMode) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        switch (this.type) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }
}
