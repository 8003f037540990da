package app.ui.handlers;

import android.view.MenuItem;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

import java.util.List;

import app.chat.adapter.BaseItemAdapter;
import app.profile.ContactListViewModel2;
import H9.k_2;
import J1.L_2;
import T1.j_2;
import m.d1_2;

/**
 * Handles menu clicks for the selected requests. c() refreshes the contact list.
 */
public final class RequestMenuListener implements j_2, d1_2 {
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
            // The item list is built from the current selection before the action runs.
            List list = u9.j_2.z(baseItemAdapter.getSelectedItems());
            int itemId = item.getItemId();
            BaseItemAdapter baseItemAdapter2 = requestActivity.adapter;
            if (baseItemAdapter2 != null) {
                int size = baseItemAdapter2.getSelectedItems().size();
                L_2 recyclerAdapter = requestActivity.adapter;
                if (recyclerAdapter != null) {
                    // The boolean is true when the selected count equals recyclerAdapter.a(). The
                    // kind-1 callback clears the selection afterwards.
                    BaseActivity.handleMenuAction$default(requestActivity, viewModel, list, itemId, size == recyclerAdapter.a(), new RequestActionCallback(requestActivity, 1), 24);
                    return true;
                }
                k_2.l("adapter");
                throw null;
            }
            k_2.l("adapter");
            throw null;
        }
        k_2.l("adapter");
        throw null;
    }

    @Override
    public void c() {
        int mode = RequestActivity.defaultMode;
        // Reloads the contacts through the view model.
        this.activity.getViewModel().refreshContacts();
    }
}
