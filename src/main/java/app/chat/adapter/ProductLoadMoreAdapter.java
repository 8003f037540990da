/*
 * Item adapter with a one-shot load-more trigger and its own holder for view type -1. When
 * loadMorePending is set and the last position is bound, bindItem clears the flag and, if a
 * listener is present, posts an ActionRunnable to the RecyclerView instead of acting inside the
 * bind. createHolder builds type -1 from an inflated layout with two required text views and
 * passes every other type to BaseItemAdapter.
 */
package app.chat.adapter;

import app.ui.handlers.EditProfileTask;

import app.audio.player.ActionRunnable;

import app.register.RegisterAgeBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ProductLoadMoreAdapter extends BaseItemAdapter {
    public final Context context2;
    public final RecyclerView recyclerView;
    public final kotlin.Lazy<String> colorLazy;
    public final kotlin.Lazy<String> dimenLazy;
    public Function1 onRetry;
    public EditProfileTask listener;
    /**
     * Set elsewhere to arm the trigger. bindItem clears it the first time the last row binds, so
     * each arming fires at most once.
     */
    public boolean loadMorePending;
    public static final PlaceDiffCallback FOOTER_CONFIG = new PlaceDiffCallback(5);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((SelectableHolder) holder, position);
    }

    @Override
    public final void bindItem(SelectableHolder holder, int position) {
        super.bindItem(holder, position);

        // Example: with 20 items, only a bind at position 19 or later gets past this check;
        // positions 0 to 18 return after the base bind.
        if (!loadMorePending || position < getItemCount() - 1) {
            return;
        }
        // The flag is cleared even when listener is null, so that arming is used up without any
        // request being posted.
        loadMorePending = false;
        if (listener != null) {
            ActionRunnable runnable = new ActionRunnable(10, this);
            // Posting runs the work after the current bind and layout pass rather than inside it.
            recyclerView.post(runnable);
        }
    }

    public ProductLoadMoreAdapter(Context context, RecyclerView recyclerView, Function0 producer) {
        super(context, FOOTER_CONFIG, 2131558601, producer, 2131558587, false, 0.4F, LauncherCallback.SMALL, 64);
        this.context2 = context;
        this.recyclerView = recyclerView;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Both lazies use LazyThreadSafetyMode.NONE, so each value is computed without
        // synchronisation on first read and then cached.
        colorLazy = LazyKt.lazy(mode, new StringResourceProvider(this, 0));
        dimenLazy = LazyKt.lazy(mode, new StringResourceProvider(this, 1));
    }

    @Override
    public SelectableHolder createHolder(ViewGroup holder, int position) {
        if (position == -1) {
            View root = LayoutInflater.from(context2).inflate(2131558561, holder, false);

            // id follows the lookup in progress, so the exception names the view that is missing.
            int id = 2131362287;
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362287);
            if (textView != null) {
                id = 2131362780;
                MaterialTextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(root, 2131362780);

                if (textView2 != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;

                    RegisterAgeBinding binding = new RegisterAgeBinding(layout, textView, textView2);
                    return new GenericItemHolder(this, binding);
                }
            }

            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }

        return super.createHolder(holder, position);
    }
}
