/*
 * Handles the one-shot event in the current screen state as a suspending effect. A submit success
 * navigates to the result screen with its data. A generic error shows a single-button error dialog
 * on the activity. A no-op event records an address-confirmation screen view. Whatever happened,
 * the event is then cleared through the view model.
 */
package app.selmezo

import app.benefits.header.AnalyticsTracker
import app.dialog.showAlertDialog
import androidx.compose.runtime.State
import androidx.navigation.NavController
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import kotlinx.coroutines.CoroutineScope

class SelmeZoEffect(
    private val viewModel: SelmeZoViewModel,
    private val stateHolder: State<SelmeZoState>,
    private val navigator: NavController,
    private val activity: NewOrderCardActivity,
    private val analytics: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {

    // Reacts to the pending event of the current state, then hands a state update to the view model
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read once, at the time of the call. With no event, nothing is handled, but
        // the event is still reset below.
        stateHolder.value.event?.let { event ->
            when (event) {
                is SubmitSuccess -> {
                    navigator.navigate(ActionSelmeZoToNewOrderCardResultFragment(event.screenData))
                }
                is GenericSubmitError -> {
                    activity.apply {
                        dialogContext.showAlertDialog(
                            title = getString(R.string.error_dialog_title),
                            message = getString(R.string.order_card_error_message),
                            positiveText = getString(R.string.dialog_ok),
                            onPositive = {},
                            negativeText = null,
                            onNegative = null,
                            neutralText = null,
                            onDismiss = {},
                        )
                    }
                }
                is NoOpEvent -> {
                    analytics.trackScreen(
                        activity,
                        AnalyticsScreen.ADDRESS_CONFIRMATION,
                        mapOf("tealium_event_type" to "view")
                    )
                }
            }
        }
        // Clearing after handling stops the same event from firing again when the effect runs once
        // more.
        viewModel.update { it.copy(event = null) }
    }
}
