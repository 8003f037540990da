/*
 * Refreshes online times in both contact lists, then emits contacts on contactChannel.
 */
package app.profile

internal suspend fun ContactsOnlineRefreshCoroutine(viewModel: ContactListViewModel, signedIn: Boolean) {
    viewModel.contacts.refreshOnlineTimes(signedIn)
    viewModel.recentContacts.refreshOnlineTimes(signedIn)
    viewModel.contactChannel.emit(viewModel.contacts)
}
