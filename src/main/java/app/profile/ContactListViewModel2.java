package app.profile;

import app.chat.sync.ChatSocketHandler;
import app.core.ObjectBoxHolder;

import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.Contact_;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Contact list that starts the chat socket and three background tasks when it is constructed, then
 * loads contacts straight away.
 */
public final class ContactListViewModel2 extends ContactListViewModel {

    public ContactListViewModel2() {
        super(true);
        ChatSocketHandler handler = ChatSocketHandler.INSTANCE;
        ChatSocketHandler.reconnect();
        R9.y_2.r(androidx.lifecycle.T_2.g(this), dispatcher, null, new SyncStarterTask(this, null), 2);
        R9.y_2.r(androidx.lifecycle.T_2.g(this), dispatcher, null, new ContactsRefreshCoroutine(this, false, null), 2);
        R9.y_2.r(androidx.lifecycle.T_2.g(this), dispatcher, null, new ExpiredContactCleaner(this, null), 2);
        // Contacts are requested at once instead of waiting for the first onRefresh call.
        refreshContacts();
    }


    @Override
    public final void onRefresh() {
        refreshContacts();
    }

    @Override
    public final List provideContacts() {
        BoxStore store = ObjectBoxHolder.store;
        // The store must be set before the first call; this path always ends in an exception and
        // never returns a list.
        if (store == null) {
            H9.k_2.l("store");
            throw null;
        }
        QueryBuilder builder = store.d(Contact.class).h(Contact_.itemType.a(5));
        builder.l(Contact_.messageTime);
        List list = builder.a().g();
        H9.k_2.f(list, "find(...)");
        return list;
    }

    /**
     * Each call builds a new SyncContactsCoroutine, and nothing here cancels an earlier one.
     */
    public final void refreshContacts() {
        R9.y_2.r(androidx.lifecycle.T_2.g(this), dispatcher, null, new SyncContactsCoroutine(this, null), 2);
    }
}
