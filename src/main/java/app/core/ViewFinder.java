package app.core;

import android.view.View;

/**
 * The same view lookup as ViewBindings, under the name its callers use: the first descendant of
 * root with the id, or null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildView(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
