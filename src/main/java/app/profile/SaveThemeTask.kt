/*
 * Saves or clears the per-contact chat theme in ObjectBox, optionally sends the change as a
 * message, then posts status 2 on the view model. The view model's current theme is cached first.
 * A default theme deletes every stored Theme for the contact. Any other theme is written under the
 * existing theme's id, so the put replaces that row instead of adding another.
 */
package app.profile

import app.core.AppPrefs
import app.core.ObjectBoxHolder
import app.chat.sync.ChatSocketHandler
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.Theme_
import io.objectbox.exception.UniqueViolationException
import java.util.UUID
import com.google.gson.Gson

internal class SaveThemeTask(
    private val contactViewModel: ChatViewModel,
    private val theme: Theme
) {
    suspend fun invoke() {
        this.contactViewModel.cachedTheme = this.contactViewModel.theme
        if (theme.isDefault()) {
            ObjectBoxHolder.store.boxFor(Theme::class.java)
                .query(
                    Theme_.contactUid.equal(
                        this.contactViewModel.contact.uid
                    )
                ).build().remove()
        } else {
            val theme = this.contactViewModel.theme
            // Id 0 makes ObjectBox assign a new id, so a contact with no stored theme gets a fresh
            // row.
            var themeId = 0L
            if (theme != null) {
                themeId = theme.id
            }
            this.theme.contactUid = this.contactViewModel.contact.uid
            this.theme.id = themeId
            try {
                ObjectBoxHolder.store.boxFor(Theme::class.java).put(
                    this.theme
                )
            } catch (e: UniqueViolationException) {
                // A unique-constraint failure is only logged, and the message and status steps
                // below still run.
                e.printStackTrace()
            }
        }
        // The theme-change message is only sent when this preference is true, and it counts as
        // true when unset.
        if (AppPrefs.prefs.getBoolean("changeThemeForContact", true)) {
            val message = Message(
                UUID.randomUUID().toString(),
                64,
                1,
                System.currentTimeMillis(),
                if (this.theme.isDefault()) "" else Gson().toJson(
                    this.theme
                ),
                receiverUid = this.contactViewModel.contact.uid,
                contactType = this.contactViewModel.contact.itemType,
                replyType = this.theme.itemType.toByte(),
                replyName = this.theme.name,
                mediaPath = this.theme.bgDark,
                font = 0
            )
            message.sender = this.contactViewModel.currUser.user
            ChatSocketHandler.handleIncomingMessage(message)
        }
        ChatViewModel.postStatus(this.contactViewModel, 2)
    }
}
