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
        PrivacyViewModel.loadData(viewModel, limit, query)
    }
}
