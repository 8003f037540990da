/*
 * Fills in an outgoing chat message and sends it while holding the chat view model's mutex. The
 * view model's editTarget picks the path. When it is set, the message takes over the edited
 * message's uid, sender and reply fields, plus the font and colours stored in preferences, and is
 * flagged as edited. Otherwise the chat view model's prepareOutgoing builds the details. Both
 * paths end in sendMessage, and editTarget is then cleared so the next send starts as a new
 * message.
 */
package app.profile

import android.content.Context
import app.core.AppContextHolder
import app.core.AppPrefs
import app.prefs.prefsName
import com.jalriren.chat.dating.massenger.model.entity.Message

class PrepareMessageJob(
    private val viewModel: ChatViewModel,
    private val message: Message
) {
    suspend fun invokeSuspend() {
        val mutex = viewModel.mutex
        mutex.lock()
        try {
            var message = this.message
            // An edit keeps the edited message's uid, sender and reply fields
            val editTarget = viewModel.editTarget
            if (editTarget != null) {
                // A target with no uid leaves the message with an empty uid.
                message.uid = editTarget.uid ?: ""
                message.receiverUid = viewModel.contact.uid
                // Falls back to the current user when the edit target has no sender.
                message.sender = viewModel.editTarget?.sender ?: viewModel.currUser.user
                
                val uiContext = AppContextHolder.appContext
                val prefs = uiContext.getSharedPreferences(prefsName(uiContext), Context.MODE_PRIVATE)
                // The font is stored as a string and parsed to a Byte, defaulting to "0". A stored
                // value outside the Byte range, or one that is not a number, throws
                // NumberFormatException.
                message.font = (prefs.getString("pref_message_font", "0") ?: "0").toByte()
                
                // Color preferences
                message.textColor = AppPrefs.prefs.getInt("messageTextColor", -100)
                // Each colour reads -100 when its key has no stored value.
                message.bubbleColorStart = AppPrefs.prefs.getInt("messageBubbleStartColor", -100)
                message.bubbleColorEnd = AppPrefs.prefs.getInt("messageBubbleEndColor", -100)

                message.replyUid = viewModel.editTarget?.replyUid
                message.replyType = viewModel.editTarget?.replyType
                message.replyName = viewModel.editTarget?.replyName
                message.replyText = viewModel.editTarget?.replyText
                message.replyMedia = viewModel.editTarget?.replyMedia
                message.replyFont = viewModel.editTarget?.replyFont
                message.replySenderUid = viewModel.editTarget?.replySenderUid
                message.edited = true
            } else {
                message = viewModel.loadMessageDetails(message)
            }
            
            viewModel.sendMessage(message)
            // This line is skipped if sendMessage throws, which leaves editTarget set; the mutex
            // is still released.
            viewModel.editTarget = null // Reset
        } finally {
            mutex.unlock()
        }
    }
}

/** The outgoing fields of a new message: ChatViewModel.prepareOutgoing, under the name this job calls. */
private suspend fun ChatViewModel.loadMessageDetails(msg: Message): Message = prepareOutgoing(msg)
