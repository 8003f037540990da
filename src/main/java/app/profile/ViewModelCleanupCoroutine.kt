package app.profile

/** Run as the main screen is destroyed: drops the view model's chat cache. */
internal suspend fun ViewModelCleanupCoroutine(viewModel: PrivacyViewModel) {
    viewModel.clearCache()
}
