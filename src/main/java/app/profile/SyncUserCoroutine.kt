/*
 * Asks the chat socket to join the group of the chat's current contact.
 */
package app.profile

import app.chat.sync.ChatSocketHandler

suspend fun syncUser(session: ChatViewModel) {
    val contactUid = session.contact.uid
    ChatSocketHandler.requestJoinGroup(contactUid)
}
