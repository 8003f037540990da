package app.ui.sidesheet;

import J5.g;

/**
 * Holds one g; the reference cannot be replaced after construction.
 */
public final class SavedStateHolder {
    public final g state;

    public SavedStateHolder(g state) {
        this.state = state;
    }
}
