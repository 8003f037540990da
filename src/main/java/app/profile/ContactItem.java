/*
 * Base list entry that wraps one Contact, fixed at construction for all subclasses.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Contact;

public abstract class ContactItem {
    public final Contact contact;

    public ContactItem(Contact contact) {
        this.contact = contact;
    }
}
