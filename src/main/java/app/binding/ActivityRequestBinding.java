package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.DotsTextView;

/**
 * Views of the requests screen (layout 2131558449), in the order RequestActivity looks them up.
 * emptyView is the header's action icon, hidden while the list holds no request.
 */
public final class ActivityRequestBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final AppCompatImageView backButton;
    public final AppCompatImageView emptyView;
    public final MaterialTextView titleText;
    public final View divider;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final SwipeRefreshLayout swipeRefresh;
    public final DotsTextView loadingDots;
    /** The same views under the names the first commit's callers read (RequestActivity, its handlers). */
    public final SwipeRefreshLayout a;
    public final AppCompatImageView c;
    public final AppCompatImageView d;
    public final MaterialTextView e;
    public final RecyclerView g;
    public final SearchView h;
    public final DotsTextView i;
    /** loadingDots under the name ResourceHandler reads. */
    public final DotsTextView dotsText;

    public ActivityRequestBinding(ConstraintLayout root, AppBarLayout appBar, AppCompatImageView backButton,
            AppCompatImageView emptyView, MaterialTextView titleText, View divider, RecyclerView recyclerView,
            SearchView searchView, SwipeRefreshLayout swipeRefresh, DotsTextView loadingDots) {
        this.root = root;
        this.appBar = appBar;
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.titleText = titleText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.swipeRefresh = swipeRefresh;
        this.loadingDots = loadingDots;
        this.a = swipeRefresh;
        this.c = backButton;
        this.d = emptyView;
        this.e = titleText;
        this.g = recyclerView;
        this.h = searchView;
        this.i = loadingDots;
        this.dotsText = loadingDots;
    }
}
