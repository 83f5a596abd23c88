package app.features.agrdetails

/**
 * event null means no page view is waiting to be tracked.
 */
data class AgrDetailsState(
    val isLoading: Boolean,
    val data: Data?,
    val showError: Boolean?,
    val event: TrackAnalytics?,
)
