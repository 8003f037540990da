/*
 * ChatAdapter with a one-shot load-more trigger. Once loadMorePending is set, the next bind of the
 * last position clears the flag and, if listener is non-null, posts an ActionRunnable to the
 * RecyclerView so it runs after the current bind.
 */
package app.chat.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.ActionRunnable;

import app.chat.ui2.NotificationToggleAction;

public final class UserPagingAdapter extends ChatAdapter {
    public final RecyclerView recyclerView;
    public boolean loadMorePending;
    public NotificationToggleAction listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((SelectableHolder) holder, position);
    }

    @Override
    public final void bindItem(SelectableHolder holder, int position) {
        super.bindItem(holder, position);

        // Example: with 30 items, only position 29 gets past this check. The flag is cleared even
        // when there is no listener, which uses up the arming.
        if (!loadMorePending || position < getItemCount() - 1) {
            return;
        }
        loadMorePending = false;
        if (listener != null) {
            ActionRunnable runnable = new ActionRunnable(11, this);
            recyclerView.post(runnable);
        }
    }

    public UserPagingAdapter(Context context, RecyclerView recyclerView, NotificationToggleAction listener) {
        super(context, LauncherCallback.SMALL, false, 0.2F, listener);
        this.recyclerView = recyclerView;
        this.listener = listener;
    }
}
