/*
 * Serves the request screen's toolbar menu and its pull-to-refresh. A menu click takes a snapshot
 * of the adapter's selected items and calls handleContactAction with the clicked item id, true,
 * whether every item in the adapter is selected, and a kind 1 RequestActionCallback that clears
 * the selection. A refresh asks the view model to reload contacts.
 */
package app.ui.handlers;

import android.view.MenuItem;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

import java.util.List;

import app.chat.adapter.BaseItemAdapter;
import app.profile.ContactListViewModel2;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RequestMenuListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    public final RequestActivity activity;

    public RequestMenuListener(RequestActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int mode = RequestActivity.defaultMode;
        RequestActivity requestActivity = this.activity;
        ContactListViewModel2 viewModel = requestActivity.getViewModel();
        BaseItemAdapter baseItemAdapter = requestActivity.adapter;
        if (baseItemAdapter != null) {
            // toList builds a new list, so later changes to the adapter's selection do not change
            // the list handed on.
            List list = CollectionsKt.toList(baseItemAdapter.getSelectedItems());
            int itemId = item.getItemId();
            BaseItemAdapter baseItemAdapter2 = requestActivity.adapter;
            if (baseItemAdapter2 != null) {
                int size = baseItemAdapter2.getSelectedItems().size();
                BaseItemAdapter recyclerAdapter = requestActivity.adapter;
                if (recyclerAdapter != null) {
                    // Example: with 4 of 4 items selected the fifth argument is true, and with 3
                    // of 4 it is false. An empty adapter with nothing selected also gives true,
                    // since 0 equals 0.
                    requestActivity.handleContactAction(viewModel, list, itemId, true, size == recyclerAdapter.getItemCount(), new RequestActionCallback(requestActivity, 1));
                    // Returns true for every item id, which tells the toolbar the click was
                    // handled.
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onRefresh() {
        int mode = RequestActivity.defaultMode;
        this.activity.getViewModel().refreshContacts();
    }
}
