package app.ui.handlers;

import android.view.View;

/**
 * The library roles that R8 merged into FocusChangeListener under kind 1 and its default (moved
 * here from it, unchanged): Material's search suggestion and search field focus handling over
 * their private members (M5.c_2, M5.h_2). They can't compile against the real library; no app code
 * builds them.
 */
public final class FocusChangeListenerLibraryRoles implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListenerLibraryRoles(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                M5.c_2 searchSuggestionController = (M5.c_2) obj;
                searchSuggestionController.t(searchSuggestionController.u());
                break;
            default:
                M5.h_2 searchFieldController = (M5.h_2) obj;
                // The focus state is stored before q() runs. Losing focus additionally calls
                // t(false) and clears m.
                searchFieldController.l = z;
                searchFieldController.q();
                if (!z) {
                    searchFieldController.t(false);
                    searchFieldController.m = false;
                }
                break;
        }
    }
}
