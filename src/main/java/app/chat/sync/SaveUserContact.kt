package app.chat.sync

import app.core.ObjectBoxHolder
import c7.a_2
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.User
import V6.m_2
import kotlinx.coroutines.sync.withLock

internal suspend fun saveUserContact(args: kotlin.Array<Any>) = ChatSocketHandler.mutex.withLock {
    // Only updates a contact that is already stored for this `uid`. A user with no cached contact
    // is dropped.
    try {
        (m_2().b(
            args[0].toString(),
            a_2<User>(User::class.java)
        ) as User).let {
            ObjectBoxHolder.store.boxFor(Contact::class.java).query(
                Contact_.uid.equal(it.uid)
            ).build().findFirst()?.also { cachedContact ->
                cachedContact.setUser(it)

                ObjectBoxHolder.store.boxFor(Contact::class.java).put(cachedContact)

                ChatSocketHandler.contactDispatcher.send(ContactSaveEvent(cachedContact))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
