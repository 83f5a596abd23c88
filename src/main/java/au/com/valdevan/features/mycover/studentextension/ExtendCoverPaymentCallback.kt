/*
 * Runs once the payment provider returns a tokenised payment. It records a submit event with the
 * new and previous end dates, sets the loading flag, then submits the token in the ViewModel's
 * scope. Any failure in that coroutine becomes a ShowError event for the SUBMIT_QUOTE step, which
 * the event collector shows as a retry dialog.
 */
package au.com.valdevan.features.mycover.studentextension

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.State
import au.com.valdevan.common.AnalyticsScreen
import app.ui2.launchSafely

/**
 * Callback handler for tokenised payment processing.
 *
 * @param activity The [ExtendCoverActivity].
 * @param viewModel The [ExtendCoverViewModel].
 * @param uiState The [ExtendCoverState].
 */
internal class ExtendCoverPaymentCallback(
    private val activity: ExtendCoverActivity,
    private val viewModel: ExtendCoverViewModel,
    private val uiState: State<ExtendCoverState>,
) : (String, String?, String?, String?) -> Unit {

    /**
     * Of the four values passed in, only tokenisedData is used.
     */
    override fun invoke(tokenisedData: String, type: String?, deviceData: String?, paypalEmail: String?) {
        // "policy_date_prev_end" is filled from selectedDate and "policy_date_end" from endDate,
        // both taken from the state current at callback time.
        activity.analyticsTracker.trackEvent(
            eventLabel = "extend_cover_submit",
            params = mapOf(
                "policy_date_end" to DateFormatter.formatDate(uiState.value.endDate),
                "policy_date_prev_end" to DateFormatter.formatDate(uiState.value.selectedDate),
            ),
            context = activity,
            screen = AnalyticsScreen.EXTEND_COVER_SCREEN,
        )
        // Loading is set before launching, so the UI shows progress while the submission runs.
        viewModel.setState { copy(isLoading = true) }
        viewModel.viewModelScope.launchSafely(
            onError = { viewModel.setState { copy(event = ShowError(ExtendCoverStep.SUBMIT_QUOTE)) } },
        ) {
            viewModel.submitExtensionPayment(tokenisedData)
        }
    }
}
