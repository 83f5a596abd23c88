package app.refresh

// Runs the block of a refreshable service through its retry helper.
class RefreshHelperAction(
    private val service: CampaignBase,
    private val block: suspend () -> Unit,
    private val onSuccess: ((Exception) -> Any?)?,
    private val onError: (suspend () -> Unit)?
) {
    suspend operator fun invoke() {
        // Retries and success or error reporting are left to CampaignBase.retryOnFailure.
        CampaignBase.retryOnFailure(service, block, onSuccess, onError)
    }
}
