package app.core;

import android.view.View;

/**
 * The view lookup of the app's hand-written bindings (their callers name it ViewBindings.find and
 * ViewBindings.findChildViewById): the first descendant of root with the id, or null.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View find(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }

    public static View findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
