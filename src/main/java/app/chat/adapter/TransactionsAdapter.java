/*
 * Feeds a RecyclerView on top of BaseItemAdapter, adding its own row type -1 and a one-shot action
 * when the last row binds. View type -1 is inflated and bound here into a GenericItemHolder, and
 * every other type is built by the base class. The five text lazies fetch their strings through
 * StringSupplier on first read.
 */
package app.chat.adapter;

import app.audio.player.ActionRunnable;
import app.payment.VideoEditorBinding;
import app.ui.handlers.TransactionsObserver;
import app.ui.handlers.TransactionsToggleAction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TransactionsAdapter extends BaseItemAdapter {
    /**
     * One PlaceDiffCallback with kind 9, shared by every instance of this adapter.
     */
    public static final PlaceDiffCallback FACTORY = new PlaceDiffCallback(9);
    public final TransactionsActivity activity;
    public TransactionsToggleAction callback;
    public TransactionsObserver listener;
    /**
     * While this is true, binding the last row posts one action and then clears the flag.
     */
    public boolean pendingScroll;
    public final RecyclerView recyclerView;
    public final kotlin.Lazy<String> headerText;
    public final kotlin.Lazy<String> subtitleText;
    public final kotlin.Lazy<String> dateText;
    public final kotlin.Lazy<String> amountText;
    public final kotlin.Lazy<String> statusText;
    public TransactionsAdapter(TransactionsActivity activity, RecyclerView recyclerView, TransactionsToggleAction callback) {
        super(activity, FACTORY, 2131558604, callback, 2131558585, false, 0.4f, LauncherCallback.SMALL, 64);
        this.activity = activity;
        this.recyclerView = recyclerView;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.headerText = LazyKt.lazy(mode, new StringSupplier(this, 0));
        this.subtitleText = LazyKt.lazy(mode, new StringSupplier(this, 1));
        this.dateText = LazyKt.lazy(mode, new StringSupplier(this, 2));
        this.amountText = LazyKt.lazy(mode, new StringSupplier(this, 3));
        this.statusText = LazyKt.lazy(mode, new StringSupplier(this, 4));
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectableHolder) holder, position);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View view = LayoutInflater.from(this.activity).inflate(2131558579, parent, false);
            // Id of the first child that could not be found, reported in the exception below
            int missingId = 2131361962;
            // Children are looked up in a fixed order and missingId is advanced before each
            // lookup, so the exception names the first child absent from the inflated layout.
            MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131361962);
            if (titleView != null) {
                missingId = 2131362024;
                MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362024);
                if (subtitleView != null) {
                    missingId = 2131362437;
                    // This image child is only checked for presence and is not passed to the
                    // binding.
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362437) != null) {
                        missingId = 2131362628;
                        MaterialTextView dateView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362628);
                        if (dateView != null) {
                            missingId = 2131362744;
                            MaterialTextView amountView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362744);
                            if (amountView != null) {
                                missingId = 2131362817;
                                MaterialTextView statusView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362817);
                                if (statusView != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // The inflated root is cast to ConstraintLayout, so the
                                    // layout's root must be one.
                                    VideoEditorBinding binding = new VideoEditorBinding(root, titleView, subtitleView, dateView, amountView, statusView, 16);
                                    return new GenericItemHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
            // Reaching here means one lookup returned null, and getResourceName turns the recorded
            // id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return super.createHolder(parent, viewType);
    }
    @Override
    public final void bindItem(SelectableHolder holder, int position) {
        super.bindItem(holder, position);
        // Fires on the final row: with 20 items, binding position 19 triggers it.
        if (this.pendingScroll && position >= getItemCount() - 1) {
            // The flag is cleared before the callback check, so without a callback the request is
            // dropped rather than retried on a later bind.
            this.pendingScroll = false;
            if (this.callback != null) {
                // Posting runs the action on a later main-thread turn, after the current bind has
                // returned.
                this.recyclerView.post(new ActionRunnable(12, this));
            }
        }
    }

}
