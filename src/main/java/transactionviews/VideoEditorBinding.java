package transactionviews;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/**
 * View binding of layout/activity_transactions (TransactionsActivity): the toolbar row with the
 * back button and title, the divider shown once the list is scrolled, and the payments list inside
 * a pull-to-refresh layout. Its callers name it VideoEditorBinding (another screen's binding has that
 * name in package bindings).
 */
public final class VideoEditorBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final MaterialTextView titleText;
    public final View divider;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /** The same view as swipeRefreshLayout, under the name TransactionsObserver reads. */
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public VideoEditorBinding(ConstraintLayout root, AppCompatImageView backButton, MaterialTextView titleText, View divider, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.divider = divider;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    public static VideoEditorBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_transactions, null, false);
        int[] ids = {R.id.back, R.id.title, R.id.divider, R.id.swipeRefreshLayout, R.id.recyclerView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new VideoEditorBinding((ConstraintLayout) root, (AppCompatImageView) views[0], (MaterialTextView) views[1], views[2], (SwipeRefreshLayout) views[3], (RecyclerView) views[4]);
    }
}
