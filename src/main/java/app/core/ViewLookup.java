package app.core;

import android.view.View;

/**
 * The same view lookup as ViewBindings, under the name its Kotlin callers use: the first descendant
 * of root with the id, or null.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
