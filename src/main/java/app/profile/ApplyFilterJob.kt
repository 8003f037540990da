package app.profile

class ApplyFilterJob(
    private val viewModel: PrivacyViewModel,
    private val limit: Int?,
    private val query: String?
) {
    /**
     * No locking or status reporting; a null limit or query is passed on unchanged.
     */
    suspend fun invokeSuspend() {
        viewModel.loadData(limit, query)
    }
}

/** PrivacyViewModel's companion loadData, called on the view model as this job does. */
private suspend fun PrivacyViewModel.loadData(limit: Int?, query: String?) = PrivacyViewModel.loadData(this, limit, query)
