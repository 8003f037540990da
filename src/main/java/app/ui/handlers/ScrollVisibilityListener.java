package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.ComponentHolder;
import app.databinding.ActivityLoginBinding;
import transactionviews.VideoEditorBinding;
import app.chat.ui2.ChatCommentsFragment;
import app.chat.ui2.ChatThemeFragment;
import app.chat.ui2.ContactListFragment;
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;
import com.jalriren.chat.dating.massenger.view.RequestActivity;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;
import recycler.ScrollbarController;
import kotlin.jvm.internal.Intrinsics;

/**
 * One scroll listener for several screens; kind picks the type of target. Kind 0 is
 * BlockUsersActivity, 1 RequestActivity, 2 TransactionsActivity, 3 ScrollbarController, 4
 * ChatCommentsFragment, 5 ContactListFragment, and any other ChatThemeFragment. A target of the
 * wrong type fails with ClassCastException on the first scroll.
 */
public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    public final int kind;

    public final Object target;

    public ScrollVisibilityListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0 -> {
                BlockUsersActivity activity = (BlockUsersActivity) target;

                // Rejects a null recyclerView before use. Case 3 does not make this check.
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // canScrollVertically(-1) is true while content sits above the viewport. The
                // divider therefore shows once the list leaves its top and hides again at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    var binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.VISIBLE);
                } else {
                    var binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.INVISIBLE);
                }
            }
            case 1 -> {
                RequestActivity activity = (RequestActivity) target;

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (recyclerView.canScrollVertically(-1)) {
                    var binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.VISIBLE);
                } else {
                    var binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.INVISIBLE);
                }
            }
            case 2 -> {
                TransactionsActivity activity = (TransactionsActivity) target;

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (recyclerView.canScrollVertically(-1)) {
                    VideoEditorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.VISIBLE);
                } else {
                    VideoEditorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.INVISIBLE);
                }
            }
            // Recomputes scrollbar geometry on every scroll. Going by the calls, extent holds the
            // vertical offset, and horizontalRange and horizontalExtent describe the vertical
            // axis. verticalRange and verticalExtent describe the horizontal axis.
            case 3 -> {
                ScrollbarController scroller = (ScrollbarController) target;
                int offset = recyclerView.computeHorizontalScrollOffset();
                int extent = recyclerView.computeVerticalScrollOffset();
                int touchSlop = scroller.minimumRange;
                int horizontalRange = scroller.recyclerView.computeVerticalScrollRange();
                int horizontalExtent = scroller.viewHeight;
                // A bar is needed only when content is longer than the view and the view is at
                // least minimumRange long.
                scroller.needVerticalBar = (horizontalRange - horizontalExtent > 0 && horizontalExtent >= touchSlop);
                int verticalRange = scroller.recyclerView.computeHorizontalScrollRange();
                int verticalExtent = scroller.viewWidth;
                scroller.needHorizontalBar = (verticalRange - verticalExtent > 0 && verticalExtent >= touchSlop);

                // With no bar needed the state drops to 0. Otherwise state 0 or 1 becomes 1, and
                // any other state is left alone.
                if (!scroller.needVerticalBar && !scroller.needHorizontalBar) {
                    if (scroller.state != 0) {
                        scroller.setState(0);
                    }
                } else {
                    if (scroller.needVerticalBar) {
                        float value = horizontalExtent;
                        // Example: viewHeight 500, range 2000 and offset 300 give center (250 +
                        // 300) * 500 / 2000 = 137 and length min(500, 250000 / 2000) = 125.
                        scroller.verticalThumbCenter = (int) ((value / 2.0F + extent) * value / horizontalRange);
                        scroller.verticalThumbLength = Math.min(horizontalExtent, (horizontalExtent * horizontalExtent) / horizontalRange);
                    }
                    if (scroller.needHorizontalBar) {
                        float value = verticalExtent;
                        scroller.horizontalThumbCenter = (int) ((value / 2.0F + offset) * value / verticalRange);
                        scroller.horizontalThumbLength = Math.min(verticalExtent, (verticalExtent * verticalExtent) / verticalRange);
                    }
                    int state = scroller.state;
                    if (state == 0 || state == 1) {
                        scroller.setState(1);
                    }
                }
            }
            case 4 -> {
                ChatCommentsFragment chatCommentsFragment = (ChatCommentsFragment) target;

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (recyclerView.canScrollVertically(-1)) {
                    ActivityLoginBinding binding = chatCommentsFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.VISIBLE);
                } else {
                    ActivityLoginBinding binding = chatCommentsFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.INVISIBLE);
                }
            }
            case 5 -> {
                ContactListFragment contactListFragment = (ContactListFragment) target;

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (recyclerView.canScrollVertically(-1)) {
                    ActivityLoginBinding binding = contactListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.VISIBLE);
                } else {
                    ActivityLoginBinding binding = contactListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.INVISIBLE);
                }
            }
            // The theme screen toggles its tertiary view rather than a divider, with the same
            // top-of-list rule.
            default -> {
                ChatThemeFragment themeFragment = (ChatThemeFragment) target;

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (recyclerView.canScrollVertically(-1)) {
                    ComponentHolder binding = themeFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.tertiary).setVisibility(View.VISIBLE);
                } else {
                    ComponentHolder binding = themeFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.tertiary).setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
