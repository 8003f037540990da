/*
 * Feeds the chat socket's contact dispatcher into a ContactListCollector built with 2 and the
 * given view model.
 */
package app.profile

import app.chat.sync.ChatSocketHandler
import app.ui.handlers.ContactListCollector

internal suspend fun ExitTask(service: PrivacyViewModel) {
    ChatSocketHandler.contactDispatcher.collect(ContactListCollector(2, service))
}
