/*
 * Holds the blocked-users screen's views and builds them from the layout. inflate looks up each
 * required child in turn and stops at the first one that is absent. Once all are found it passes
 * them to the constructor, then attaches the optional divider afterwards.
 */
package blockviews;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/** Views of the blocked users screen (layout activity_block_users), named as BlockUsersActivity reads them (its first-commit type name). */
public final class VideoEditorBinding {
    /**
     * The inflated layout's top view; inflate casts it, so the layout root has to be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView btnBack;
    public final MaterialTextView tvTitle;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /** The line under the header, shown once the list leaves its top (ScrollVisibilityListener kind 0). */
    public View divider;

    /**
     * Only stores the views; inflate is what makes sure none of them is null.
     */
    public VideoEditorBinding(ConstraintLayout root, AppCompatImageView btnBack, MaterialTextView tvTitle,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public static VideoEditorBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must place root itself.
        View view = inflater.inflate(R.layout.activity_block_users, null, false);
        // id always holds the last id looked up, so the exception below names the first missing
        // view; with tvTitle absent, it reads R.id.tvTitle's resource name.
        int id = R.id.btnBack;
        AppCompatImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
                    if (swipeRefresh != null) {
                        VideoEditorBinding binding = new VideoEditorBinding((ConstraintLayout) view, btnBack, tvTitle, recyclerView, swipeRefresh);
                        // The divider is optional: it is a plain lookup with no check, so the
                        // field stays null when the layout lacks that id.
                        binding.divider = view.findViewById(R.id.divider);
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
