/*
 * Prepares a ChatViewModel for one contact's conversation while holding the view model's mutex. It
 * fills in the current user, page index, total message count and theme from ObjectBox. It then
 * returns the first messages from loadMessagePage for a user contact, or from loadMessagesBefore
 * otherwise.
 */
package app.profile

import app.ui.handlers.isUser
import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.MessageCount
import com.jalriren.chat.dating.massenger.model.entity.MessageCount_
import com.jalriren.chat.dating.massenger.model.entity.MessageList
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.Theme_
import kotlinx.coroutines.sync.withLock

class MessageListLoader(
    private val owner: ChatViewModel,
    private val hasCache: Boolean,
    private val forceNetwork: Boolean
) {

    suspend fun load(): MessageList {
        owner.mutex.withLock {
            owner.messagesState.isLoading = false
            // When no OwnerUser is stored a fresh one is used, so currUser is never null here;
            // onlineTime is zeroed in both cases.
            var user = ObjectBoxHolder.store.boxFor(OwnerUser::class.java)
                .query().build().findFirst()
            if (user == null) user = OwnerUser()
            user.onlineTime = 0

            owner.currUser = user
            owner.pageIndex = 0
            // A contact without a MessageCount row gets a total of 0.
            owner.totalMessageCount = ObjectBoxHolder.store.boxFor(MessageCount::class.java)
                .query(MessageCount_.contactUid.equal(owner.contact.uid))
                .build()
                .findFirst()
                ?.count ?: 0

            // theme becomes null for a contact with no stored Theme; a found one has isDark
            // overwritten with the view model's current setting.
            owner.theme =
                ObjectBoxHolder.store.boxFor(Theme::class.java)
                    .query(Theme_.contactUid.equal(owner.contact.uid))
                    .build()
                    .findFirst()
                    ?.apply { isDark = owner.isDarkTheme }

            return if (owner.contact.isUser) {
                owner.loadMessagePage(hasCache, forceNetwork)
            } else {
                owner.loadMessagesBefore(null, owner.focusMsgUid)
            }
        }
    }
}
