package app.profile

import app.profile.ContactListViewModel.Companion.refreshContacts

/** The main screen's view-model calls under the names the first commit's MainActivityCallback uses. */
object MainViewModel {
    /** Reloads the chats list. */
    @JvmStatic
    fun refresh(viewModel: PrivacyViewModel) = viewModel.refreshContacts()
}

object UserListViewModel {
    /** Reloads the online users list (PrivacyViewModel.startLoading). */
    @JvmStatic
    fun refreshOnlineList(viewModel: PrivacyViewModel, startIndex: Int) = PrivacyViewModel.startLoading(viewModel, startIndex)
}
