/*
 * Under the shared mutex, points each reply whose replyMedia is a file URL at a .png path beside
 * the message's media, then saves the replies.
 */
package app.chat.sync

import app.core.ObjectBoxHolder
import app.core.MessageRepository
import android.webkit.URLUtil
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

suspend fun resolveReplyMedia(message: Message) {
    ChatSocketHandler.mutex.withLock {
        val replies = MessageRepository.findReplies(message)
        var changed = false
        for (m in replies) {
            if (URLUtil.isFileUrl(m.replyMedia)) {
                // For example, mediaPath "/x/clip.mp4" gives "/x/clip.png", and a path with no dot
                // gets ".png" appended to the whole path.
                m.replyMedia = message.mediaPath.substringBeforeLast(".") + ".png"
                ChatSocketHandler.messageDispatcher.emit(MessageBubbleRequest(m))
                changed = true
            }
        }
        if (changed) {
            ObjectBoxHolder.store.boxFor(Message::class.java).put(replies)
        }
    }
}
