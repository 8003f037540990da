package app.db

import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import io.objectbox.Box

/**
 * The stored contacts. The PV requests (item type 5) are summed up in the main list by one
 * requests entry (item type 4, TYPE_GROUP_REQUEST), whose badge counts their unread messages and
 * whose preview is the latest request's.
 */
object ContactDao {
    private val box: Box<Contact> get() = ObjectBoxHolder.store.boxFor(Contact::class.java)

    @JvmStatic
    fun findByUid(uid: String): Contact? = box.query(Contact_.uid.equal(uid)).build().findFirst()

    /** Puts the contact and returns its id. */
    @JvmStatic
    fun save(contact: Contact): Long = box.put(contact)

    /** save under the name the sync handlers call. */
    @JvmStatic
    fun put(contact: Contact): Long = save(contact)

    @JvmStatic
    fun getByUids(uids: Array<String>): List<Contact> = box.query(Contact_.uid.oneOf(uids)).build().find()

    @JvmStatic
    fun putAll(contacts: Collection<Contact>) = box.put(contacts)

    @JvmStatic
    fun removeByUid(uid: String) = box.query(Contact_.uid.equal(uid)).build().remove()

    @JvmStatic
    fun deleteContacts(contacts: Collection<Contact>) = box.remove(contacts)

    /** The requests entry of the main list. */
    @JvmStatic
    fun getRequestsContact(): Contact? =
        box.query(Contact_.itemType.equal(Contact.TYPE_GROUP_REQUEST.toLong())).build().findFirst()

    /** The PV request with the newest message. */
    @JvmStatic
    fun getLastPvRequest(): Contact? =
        box.query(Contact_.itemType.equal(Contact.TYPE_PV_REQUEST.toLong()))
            .orderDesc(Contact_.messageTime).build().findFirst()
}
