/*
 * Keeps contacts in a linked list matched by uid, and swaps in new or copied Contact objects
 * rather than changing entries in place. putFirst inserts a contact at the head or moves it there,
 * and records in a flag whether the order changed. The other methods update muted state, online
 * time or a whole entry, and report whether anything changed.
 */
package com.jalriren.chat.dating.massenger.model.entity

import java.util.LinkedList

class ContactList : LinkedList<Contact> {

    constructor() : super()

    constructor(collection: Collection<Contact>) : super(collection)

    /**
     * Set by putFirst: true only when a contact was inserted or moved to the head, false when the
     * head was replaced in place; callers may also set it.
     */
    private var isMovedToFirst: Boolean = false


    fun isMovedToFirst(): Boolean {
        return isMovedToFirst
    }

    fun setMovedToFirst(movedToFirst: Boolean) {
        isMovedToFirst = movedToFirst
    }

    /**
     * Moves [contact] to the head of the list, replacing the entry with the same uid.
     * Returns the previous index of that entry, or -1 if it was not in the list.
     */
    fun putFirst(contact: Contact): Int {
        // Cleared first so a true value from an earlier call does not survive a call that leaves
        // the order alone.
        isMovedToFirst = false

        var index = -1

        try {
            val size = this.size
            for (i in 0 until size) {
                // Only the first entry with a matching uid is found; later duplicates are left as
                // they are.
                if (this[i].uid == contact.uid) {
                    index = i
                    break
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
            // If an entry is null, the method returns -1 without inserting anything, and the flag
            // stays false.
            return -1
        }

        try {
            // Example: for [A, B, C], putting B' returns 1 and gives [B', A, C]; a new D returns
            // -1 and gives [D, A, B, C].
            if (index == -1) {
                addFirst(contact)
                isMovedToFirst = true
            } else if (index != 0) {
                removeAt(index)
                addFirst(contact)
                isMovedToFirst = true
            } else {
                // The contact is already at the head, so the entry is replaced and the flag stays
                // false.
                this[0] = contact
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return index
    }

    fun setMuteNotifs(
            list: List<Contact>,
            muted: Boolean,
            onUpdated: (Contact) -> Unit
    ): Boolean {
        var isContactsChanged = false
        val size = size
        for (i in 0 until size) {
            val contact = this[i]
            for (muteUser in list) {
                // Only entries whose muted value differs are changed; the break stops duplicate
                // uids in list from matching twice.
                if (muteUser.uid == contact.uid && contact.muted != muted) {
                    isContactsChanged = true
                    val newContact = contact.copy(muted = muted)
                    this[i] = newContact
                    // The callback receives the contact object from before the copy, not the new
                    // one.
                    onUpdated(contact)
                    break
                }
            }
        }
        return isContactsChanged
    }

    fun refreshOnlineTimes(isOnline: Boolean): Boolean {
        var contactsChanged = false
        val size = this.size
        for (i in 0 until size) {
            try {
                val contact = this[i]
                // When online, every entry gets -1 and the result is true for any non-empty list.
                // Otherwise each non-zero time goes up by one, so -1 becomes 0 and 5 becomes 6.
                when {
                    isOnline -> {
                        contactsChanged = true
                        val updatedContact = contact.copy(onlineTime = -1)
                        this[i] = updatedContact
                    }
                    contact.onlineTime != 0L -> {
                        contactsChanged = true
                        val updatedContact = contact.copy(onlineTime = contact.onlineTime + 1)
                        this[i] = updatedContact
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return contactsChanged
    }

    fun update(contact: Contact): Boolean {
        val size = this.size
        for (i in 0 until size) {
            try {
                // Replaces only the first entry with the same uid; returns false and adds nothing
                // when there is no match.
                if (this[i].uid == contact.uid) {
                    this[i] = contact
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

}
