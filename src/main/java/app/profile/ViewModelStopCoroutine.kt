package app.profile

/** Run as the requests screen is destroyed: the view model's stop hook. */
internal suspend fun ViewModelStopCoroutine(viewModel: ContactListViewModel2) {
    viewModel.onStop()
}
