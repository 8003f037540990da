/*
 * Shows or hides a divider above a scrolling list, depending on whether the list has left its top.
 * The kind picks what target is and which binding view is toggled: 0 BlockUsersActivity, 1
 * RequestActivity, 2 TransactionsActivity, 4 ChatCommentsFragment, 5 ContactListFragment, and
 * every other value, 3 included, ChatThemeFragment. On every scroll callback the list is asked
 * whether it can still move toward its start. If it can, the view becomes VISIBLE; otherwise it
 * becomes INVISIBLE. Visibility is set on each callback even when it is already in that state.
 */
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
import kotlin.jvm.internal.Intrinsics;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    /**
     * Must match the runtime type of target, or the first scroll fails with ClassCastException
     * when the branch casts it.
     */
    public final int kind;

    /**
     * Held as Object because both activities and fragments use this one listener class; each
     * branch casts it to its own type.
     */
    public final Object target;

    public ScrollVisibilityListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy play no part; the result depends only on the list's current position, not on
        // which way it just moved.
        switch (this.kind) {
            case 0 -> {
                BlockUsersActivity activity = (BlockUsersActivity) target;

                // A null recyclerView throws before any view is touched.
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // canScrollVertically(-1) is true while content lies above the viewport. After
                // scrolling down by any amount it returns true and the divider shows; back at the
                // very top it returns false.
                if (recyclerView.canScrollVertically(-1)) {
                    var binding = activity.binding;
                    // The binding field is null until the activity assigns it. A scroll before
                    // then throws Kotlin's uninitialized-property error, and throw null only ends
                    // the path.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((View) binding.divider).setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the divider's space in the layout, so the
                    // list does not shift each time the divider toggles.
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
                // Same rule as kind 0, applied to RequestActivity's divider.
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
                // Same rule for TransactionsActivity, whose binding has the type
                // VideoEditorBinding.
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
            case 4 -> {
                ChatCommentsFragment chatCommentsFragment = (ChatCommentsFragment) target;

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Fragment branches read the fragment's own binding field, which must be set while
                // the fragment's view exists.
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
                // Same top-of-list test for ContactListFragment's divider.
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
            // No case 3 exists, so kind 3 and any other unlisted value land here and treat target
            // as a ChatThemeFragment.
            default -> {
                ChatThemeFragment themeFragment = (ChatThemeFragment) target;

                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // In this branch the view toggled is binding.tertiary rather than a divider.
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
