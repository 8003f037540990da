/*
 * Contact list whose rows are stored Contact entities with itemType 5, newest message first. On
 * creation it reconnects the chat socket, then launches a sync starter, a contacts refresh, an
 * expired-contact cleaner and a contact sync in the view-model scope. onRefresh launches the
 * contact sync again.
 */
package app.profile;

import app.chat.sync.ChatSocketHandler;
import app.core.ObjectBoxHolder;

import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.Contact_;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

public final class ContactListViewModel2 extends ContactListViewModel {
    /** UserViewModel.ownerUsers under the name RequestActivity reads. */
    public final kotlin.Lazy<io.objectbox.android.ObjectBoxLiveData<com.jalriren.chat.dating.massenger.model.entity.OwnerUser>> events = getOwnerUsers();


    public ContactListViewModel2() {
        super(true);
        ChatSocketHandler handler = ChatSocketHandler.INSTANCE;
        ChatSocketHandler.reconnect();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new SyncStarterTask(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> ContactsRefreshCoroutineKt.ContactsRefreshCoroutine(this, false, cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, new ExpiredContactCleaner(this));
        refreshContacts();
    }


    @Override
    public final void onRefresh() {
        refreshContacts();
    }

    @Override
    public final List provideContacts() {
        // Throws if ObjectBoxHolder.store has not been set, so this must run after the store is
        // initialised; the throw null after it is never reached.
        BoxStore store = ObjectBoxHolder.store;
        if (store == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // Filters on itemType equal to 5 and sorts by messageTime descending; with no matching
        // rows the result is an empty list, which passes the non-null check.
        QueryBuilder builder = store.boxFor(Contact.class).query(Contact_.itemType.equal(5));
        builder.orderDesc(Contact_.messageTime);
        List list = builder.build().find();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "find(...)");
        return list;
    }

    /**
     * Each call starts a new sync coroutine in the view-model scope, so a sync still running is
     * cancelled when the view model is cleared.
     */
    public final void refreshContacts() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatcher, CoroutineStart.DEFAULT, (scope, cont) -> SyncContactsCoroutineKt.syncContactsCoroutine(this, cont));
    }
}
