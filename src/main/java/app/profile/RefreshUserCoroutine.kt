/*
 * Asks the chat socket to leave the group of the chat's current contact.
 */
package app.profile

import app.chat.sync.ChatSocketHandler

suspend fun refreshUser(session: ChatViewModel) {
    val contactUid = session.contact.uid
    ChatSocketHandler.requestLeaveGroup(contactUid)
}
