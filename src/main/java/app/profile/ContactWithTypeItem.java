/*
 * Contact list entry paired with a Byte type; contact must be non-null, while type may be null.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.Contact;

public final class ContactWithTypeItem extends ContactItem {
    public final Byte type;

    public ContactWithTypeItem(Contact contact, Byte type) {
        super(contact);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
        this.type = type;
    }
}
