/*
 * Holds the suspended state of ContactListViewModel.updateContact between resumptions: the contact
 * being handled, a boolean ref, the resume result and a state label.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Contact;

public final class ContactContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContactListViewModel owner;
    public int state;
    public Contact contact;
    public kotlin.jvm.internal.Ref.BooleanRef lookup;
    public Object result;

    public ContactContinuation(ContactListViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, then re-enters updateContact with this object and a null
        // contact.
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateContact(null, this);
    }
}
