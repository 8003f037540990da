/*
 * Contact list entry that carries only its Contact, with no other fields.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Contact;

public final class ContactOnlyItem extends ContactItem {
    public ContactOnlyItem(Contact contact) {
        super(contact);
    }
}
