package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Contact;

public final class ContactContinuation extends z9.c_2 {
    public final ContactListViewModel owner;
    public int state;
    public Contact contact;
    public H9.p_2 lookup;
    public Object result;

    public ContactContinuation(ContactListViewModel viewModel, z9.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the top bit of state and keeps the lower bits, then re-enters updateContact with
        // this object as its continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateContact(null, this);
    }
}
