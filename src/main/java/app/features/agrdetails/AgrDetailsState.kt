package app.features.agrdetails

/**
 * event null means no page view is waiting to be tracked.
 */
data class AgrDetailsState @JvmOverloads constructor(
    val isLoading: Boolean,
    val data: Data?,
    val showError: Boolean?,
    val event: TrackAnalytics?,
    // The dialog on show, the submit's outcome and its error (PaymentStateReducer kinds 5 to 7).
    val dialog: Any? = null,
    val isSuccess: Boolean = false,
    val errorMessage: String? = null,
)
