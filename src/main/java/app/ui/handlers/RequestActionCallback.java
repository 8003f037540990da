/*
 * Runs one of several follow-up actions for the request screen when invoked as a Kotlin Function0,
 * and kind chooses which one. Kind 0 calls handleContactAction with R.id.action_block_requests on
 * every contact from the view model and passes it a kind 2 callback, which clears the adapter's
 * selection. Kinds 1 and 2 clear the selection, and kind 3 asks the view model to refresh its
 * contacts. Any other kind scrolls the list to position 0 and sets the adapter's onListChanged to
 * null. Each kind returns Unit, or throws if the adapter or binding it needs is still unset.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityRequestBinding;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.RequestActivity;

import app.chat.adapter.BaseItemAdapter;
import app.chat.adapter.ContactListAdapter;
import app.profile.ContactListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RequestActionCallback implements Function0<Unit> {
    // Selects which action this callback runs.
    public final int kind;
    public final RequestActivity activity;

    public RequestActionCallback(RequestActivity requestActivity, int kind) {
        this.kind = kind;
        this.activity = requestActivity;
    }

    /** The same callback with the kind first, as RequestActivity builds it. */
    public RequestActionCallback(int kind, RequestActivity requestActivity) {
        this(requestActivity, kind);
    }

    @Override
    public final Unit invoke() {
        int kind = this.kind;
        RequestActivity requestActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    int mode = RequestActivity.defaultMode;
                    // The two flag arguments are true and false here. RequestMenuListener passes
                    // true and whether every item is selected in the same positions.
                    requestActivity.handleContactAction(requestActivity.getViewModel(), (java.util.List) requestActivity.getViewModel().getContacts(), R.id.action_block_requests, true, false, new RequestActionCallback(requestActivity, 2));
                    return unit;
                }
            case 1:
                BaseItemAdapter baseItemAdapter = requestActivity.adapter;
                if (baseItemAdapter != null) {
                    baseItemAdapter.clearSelection();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            // Kind 2 does the same as kind 1; it is the kind that kind 0 hands to
            // handleContactAction.
            case 2:
                BaseItemAdapter baseItemAdapter2 = requestActivity.adapter;
                if (baseItemAdapter2 != null) {
                    baseItemAdapter2.clearSelection();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 3:
                {
                    int mode = RequestActivity.defaultMode;
                    requestActivity.getViewModel().refreshContacts();
                    return unit;
                }
            // Any kind other than 0 to 3 lands here.
            default:
                ActivityRequestBinding requestListBinding = requestActivity.binding;
                if (requestListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) requestListBinding.g).scrollToPosition(0);
                ContactListAdapter contactListAdapter = requestActivity.adapter;
                if (contactListAdapter != null) {
                    contactListAdapter.onListChanged = null;
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
