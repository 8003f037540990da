package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.RequestActivity;

import app.chat.adapter.BaseItemAdapter;
import app.chat.adapter.ContactListAdapter;
import app.profile.ContactListViewModel;
import G9.a_2;
import H9.k_2;
import t9.m_2;

/**
 * Runs one of several actions, chosen by kind. Every branch that completes returns m_2.a.
 */
public final class RequestActionCallback implements a_2 {
    // Selects which action this callback runs.
    public final int kind;
    public final RequestActivity activity;

    public RequestActionCallback(RequestActivity requestActivity, int kind) {
        this.kind = kind;
        this.activity = requestActivity;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        RequestActivity requestActivity = this.activity;
        m_2 unit = m_2.a;
        switch (kind) {
            case 0:
                {
                    int mode = RequestActivity.defaultMode;
                    // Applies action_block_requests to all contacts and passes a kind-2 callback,
                    // which clears the adapter selection when it is invoked.
                    BaseActivity.handleMenuAction$default(requestActivity, requestActivity.getViewModel(), requestActivity.getViewModel().contacts, R.id.action_block_requests, true, new RequestActionCallback(requestActivity, 2), 16);
                    return unit;
                }
            // Kinds 1 and 2 do the same thing: clear the selection. A null adapter never returns
            // normally.
            case 1:
                BaseItemAdapter baseItemAdapter = requestActivity.adapter;
                if (baseItemAdapter != null) {
                    baseItemAdapter.clearSelection();
                    return unit;
                }
                k_2.l("adapter");
                throw null;
            case 2:
                BaseItemAdapter baseItemAdapter2 = requestActivity.adapter;
                if (baseItemAdapter2 != null) {
                    baseItemAdapter2.clearSelection();
                    return unit;
                }
                k_2.l("adapter");
                throw null;
            case 3:
                {
                    int mode = RequestActivity.defaultMode;
                    // Kind 3 only hands the view model to runPendingCallback.
                    ContactListViewModel.runPendingCallback(requestActivity.getViewModel());
                    return unit;
                }
            // Any kind other than 0–3 lands here. It calls f0(0) on the list and then sets the
            // adapter's onListChanged to null.
            default:
                t0_2 requestListBinding = requestActivity.binding;
                if (requestListBinding == null) {
                    k_2.l("binding");
                    throw null;
                }
                ((RecyclerView) requestListBinding.g).f0(0);
                ContactListAdapter contactListAdapter = requestActivity.adapter;
                if (contactListAdapter != null) {
                    contactListAdapter.onListChanged = null;
                    return unit;
                }
                k_2.l("adapter");
                throw null;
        }
    }
}
