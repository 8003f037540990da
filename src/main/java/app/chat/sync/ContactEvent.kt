package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact

/**
 * A change of a stored contact, announced on [ChatSocketHandler.contactEvents]. [isCurrent] marks
 * an event that also changes the requests entry (for example a PV request that became a chat);
 * [relatedContact] is another row the change touched (the requests entry).
 */
sealed class ContactEvent(
    val contact: Contact,
    val isCurrent: Boolean = false,
    val relatedContact: Contact? = null,
)

/** The contact has a new last message: it moves to the top of its list. */
class ContactMuteEvent(contact: Contact, isCurrent: Boolean = false, relatedContact: Contact? = null) :
    ContactEvent(contact, isCurrent, relatedContact)

/** The contact's row changed in place; a silent update changes only its counters. */
class ContactUpdate(contact: Contact, val silent: Boolean = false, relatedContact: Contact? = null) :
    ContactEvent(contact, false, relatedContact)

/** The contact changed in place (typing, deletion of its chat). */
class ContactChangedEvent(
    contact: Contact,
    isCurrent: Boolean = false,
    val silent: Boolean = false,
    relatedContact: Contact? = null,
) : ContactEvent(contact, isCurrent, relatedContact)

class ContactBlockEvent(
    contact: Contact,
    isCurrent: Boolean = false,
    val silent: Boolean = false,
    relatedContact: Contact? = null,
) : ContactEvent(contact, isCurrent, relatedContact)

class ContactUnblockEvent(contact: Contact, isCurrent: Boolean = false) : ContactEvent(contact, isCurrent)

class ContactRefreshEvent(contact: Contact) : ContactEvent(contact)

class ContactReloadEvent(contact: Contact) : ContactEvent(contact)

class ContactIgnoredEvent(contact: Contact) : ContactEvent(contact)
