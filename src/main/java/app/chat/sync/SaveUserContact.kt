/*
 * Applies a server-sent user to its cached contact. It parses the first argument with Gson, finds
 * the stored Contact with the same uid, replaces its user, saves it and emits a ContactUpdate.
 */
package app.chat.sync

import app.core.ObjectBoxHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlinx.coroutines.sync.withLock

internal suspend fun saveUserContact(args: kotlin.Array<Any>) = ChatSocketHandler.mutex.withLock {
    try {
        (Gson().fromJson(
            args[0].toString(),
            TypeToken.get(User::class.java)
        ) as User).let {
            // When no contact has this uid, findFirst yields null and nothing is saved or emitted.
            ObjectBoxHolder.store.boxFor(Contact::class.java).query(
                Contact_.uid.equal(it.uid)
            ).build().findFirst()?.also { cachedContact ->
                cachedContact.user = it

                ObjectBoxHolder.store.boxFor(Contact::class.java).put(cachedContact)

                ChatSocketHandler.contactDispatcher.emit(ContactUpdate(cachedContact))
            }
        }
    } catch (e: Exception) {
        // A missing argument or malformed JSON is only logged, and no update is emitted.
        e.printStackTrace()
    }
}
