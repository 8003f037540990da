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

/** PrivacyViewModel's static calls under the name the first commit's Java handlers use. */
object ChatViewModel2 {
    @JvmStatic
    fun scheduleNextRequest(recentCount: Int) = PrivacyViewModel.scheduleNextRequest(recentCount)

    @JvmStatic
    fun startLoading(viewModel: PrivacyViewModel, startIndex: Int) = PrivacyViewModel.startLoading(viewModel, startIndex)
}
