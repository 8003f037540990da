/*
 * Inflates the comments layout without attaching it, checks that its four required children exist,
 * then wraps them. The divider is looked up afterwards and may stay null. The constructor is
 * private, so inflate is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.jalriren.chat.dating.massenger.R;

/**
 * The comments sheet's views (layout fragment_comments, ChatCommentsFragment): title, close and
 * owner-settings buttons and the comments list.
 */
public final class ActivityLoginBinding {
    public final ConstraintLayout root;
    public final View titleView;
    public final View closeButton;
    /** closeButton under the name ContactListFragment reads. */
    public final View backButton;
    public final View ownerButton;
    public final View recyclerView;
    /** The line under the title row, shown once the list leaves its top (ScrollVisibilityListener kinds 4, 5). */
    public View divider;

    /**
     * backButton receives the very same view object as closeButton, so a listener set through
     * either name acts on one view.
     */
    private ActivityLoginBinding(ConstraintLayout root, View titleView, View closeButton, View ownerButton, View recyclerView) {
        this.root = root;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.backButton = closeButton;
        this.ownerButton = ownerButton;
        this.recyclerView = recyclerView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller must add
        // root to a container itself.
        View view = inflater.inflate(R.layout.fragment_comments, parent, false);
        int[] ids = {R.id.titleView, R.id.closeButton, R.id.ownerButton, R.id.recyclerView};
        for (int id : ids) {
            // The ids are checked in array order and the first absent one throws, named by its
            // resource name; a layout without ownerButton fails before the constructor runs.
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // The cast requires the layout's top view to be a ConstraintLayout. Each child is looked
        // up again here, and the loop above has already ruled out nulls.
        ActivityLoginBinding binding = new ActivityLoginBinding((ConstraintLayout) view, view.findViewById(R.id.titleView), view.findViewById(R.id.closeButton),
                view.findViewById(R.id.ownerButton), view.findViewById(R.id.recyclerView));
        // divider is not in the checked list, so a layout without it leaves null here instead of
        // throwing.
        binding.divider = view.findViewById(R.id.divider);
        return binding;
    }
}
