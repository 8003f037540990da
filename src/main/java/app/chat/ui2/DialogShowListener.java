package app.chat.ui2;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * OnShowListener of the app's bottom-sheet fragments (kind 0 ContactListFragment, 1 MediaPickerFragment,
 * 2 ChatThemeFragment): once shown, the sheet opens fully expanded and closes without stopping half way.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Object fragment;
    public final int kind;

    public DialogShowListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
