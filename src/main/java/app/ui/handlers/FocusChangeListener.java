/*
 * Collapses or expands the main screen's search bar as its search view gains or loses focus, for
 * kind 0 only; any other kind skips the switch and does nothing here.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.binding.DrawerScreenBinding;

import com.jalriren.chat.dating.massenger.view.MainActivity;

/**
 * Focus handler whose kind decides how target is cast: 0 is MainActivity (the library kinds 1 and
 * default are in FocusChangeListenerLibraryRoles).
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Fixed at construction; only 0 has a branch below, and for it target must be a MainActivity
     * or the cast throws.
     */
    public final int kind;
    public final Object target;

    public FocusChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        boolean zIsEmpty = false;
        switch (i) {
            case 0:
                // Losing focus collapses the search only when the query is empty, so typed text
                // stays visible; gaining focus leaves zIsEmpty false and so always expands it.
                if (!z) {
                    DrawerScreenBinding drawerScreenBinding = ((MainActivity) obj).binding;
                    if (drawerScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence query = drawerScreenBinding.searchView.getQuery();
                    Intrinsics.checkNotNullExpressionValue(query, "getQuery(...)");
                    if (query.length() == 0) {
                        zIsEmpty = true;
                    }
                } else {
                    int i2 = MainActivity.$stable;
                }
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.setSearchCollapsed(zIsEmpty);
                break;
        }
    }
}
