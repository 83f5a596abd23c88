/*
 * Shows the order-card confirmation panel from the view model's state and turns the panel's
 * callbacks into navigation, submission and activity results. The State object itself, not a
 * snapshot, goes to the primary-click handler, so a click reads the latest event. A primary click
 * finishes the activity only after a SubmitSuccess event: it logs a link-click analytics event,
 * then returns the chosen option with RESULT_OK.
 */
package app.selmezo

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.benefits.header.AnalyticsTracker
import app.support.putParcelableExtra
import app.ui2.ConfirmationPanel
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.card.ui.NewOrderCardActivity

@Composable
fun SelmeZoScreen(
    viewModel: SelmeZoViewModel,
    navController: NavController,
    fragmentManager: FragmentManager,
    analytics: AnalyticsTracker,
) {
    val state = viewModel.state.collectAsState()
    // The hosting activity must be NewOrderCardActivity; any other context makes this cast throw
    // ClassCastException.
    val context = LocalContext.current as NewOrderCardActivity
    // Read on each recomposition; true when the fragment back stack has at least one entry.
    val hasHistory = fragmentManager.backStackEntryCount > 0

    ConfirmationPanel(
        state.value,
        hasHistory,
        { option -> onPrimaryClick(context, analytics, state, option) },
        { context.onBackPressedDispatcher.onBackPressed() },
        { viewModel.submit() },
        { context.finish() },
        null,
    )

    val event = state.value.event
    // Keyed on the event, so the effect restarts whenever the view model replaces the event with a
    // value that is not equal to the old one.
    LaunchedEffect(event, SelmeZoEffect(viewModel, state, navController, context, analytics))
}


private fun onPrimaryClick(
    activity: NewOrderCardActivity,
    analytics: AnalyticsTracker,
    state: State<SelmeZoState>,
    option: NewOrderCardActivity.SupportOption,
) {
    val state = state.value
    // Clicks made before a successful submission, or after an error, do nothing.
    when (state.event) {
        is SubmitSuccess -> {
            // A non-editable address is reported as the edit-address path
            finishWithResult(
                activity,
                analytics,
                option,
                if (!state.isAddressEditable) "show_cards_from_new_order_card_edit_address" else "show_cards_from_new_order_card_address_confirmed",
                if (!state.isAddressEditable) "tap_new_order_card_edit_address" else "tap_new_order_card_address_confirmed",
            )
        }

        else -> {
            // no-op
        }
    }
}

fun finishWithResult(
    activity: FragmentActivity,
    analytics: AnalyticsTracker,
    result: NewOrderCardActivity.SupportOption,
    eventId: String,
    linkUrl: String,
) {
    trackLinkClick(activity, analytics, eventId, linkUrl)

    activity.setResult(
        Activity.RESULT_OK,
        Intent().apply {
            // The caller reads the chosen option back under this extra key.
            putParcelableExtra("order_card_result_screen", result)
        },
    )
    activity.finish()
}

fun trackLinkClick(
    activity: FragmentActivity,
    analytics: AnalyticsTracker,
    eventId: String,
    linkUrl: String,
) {

    // Every link click is tagged with the address-confirmation screen and a link_url attribute.
    analytics.trackEvent(
        eventId,
        mapOf("tealium_event_type" to "event", "link_url" to linkUrl),
        "link_click",
        activity,
        AnalyticsScreen.ADDRESS_CONFIRMATION,
    )
}
