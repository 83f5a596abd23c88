/*
 * Acts on the event held in the onboarding state. A register event is logged as
 * digital_pass_register analytics, and a ButtonData event logs a screen view. The
 * ComponentProvider event pops the back stack, then navigates to the SelmeZo destination or
 * finishes the activity. After a handled event, the view model state is updated with
 * StateMapper(23); with no event, nothing happens.
 */
package app.onboarding

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import agrupdate.ButtonData
import app.benefits.header.AnalyticsTracker
import app.di.SelmeZoDirections
import app.ui.cards2.StateMapper
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.card.data.model.SelmeZoData

fun handleOnboardingEvent(
    stateFlow: State<OnboardingState>,
    analytics: AnalyticsTracker,
    activity: FragmentActivity,
    navController: NavController,
    defaultTransition: Boolean,
    onboardingViewModel: PriteRixViewModel2,
    addressRequired: Boolean,
    addressData: SelmeZoData?,
    contactId: String,
    isPolicyHolder: Boolean
) {
    var stateEventValue = stateFlow.value.event
    if (stateEventValue != null) {
        // A register event supplies the customer number, health policy id and brand as analytics
        // params; the serial number is always sent as "0".
        val isRegisterEventNotEmpty = stateEventValue  is TrackPriteRixRegisterEvent
        if (isRegisterEventNotEmpty) {
            stateEventValue = stateEventValue as TrackPriteRixRegisterEvent
            analytics.trackEvent(
                eventLabel = "digital_pass_register",
                params = mapOf(
                    "digital_pass_app" to "android-app",
                    "digital_pass_serial_number" to "0",
                    "customer_number" to stateEventValue.customerNumber,
                    "policy_health_policy_number" to stateEventValue.healthPolicyId,
                    "digital_pass_brand" to stateEventValue.brand,
                ),
                screen = AnalyticsScreen.DIGITAL_CARD_ONBOARDING
            )
        } else {
            val isButtonEvent = stateEventValue is ButtonData
            // Compared by equality, so only the ComponentProvider value counts as the finish
            // event.
            val isFinishActionEvent = stateEventValue == ComponentProvider
            if (isButtonEvent) {
                analytics.trackScreen(
                    context = activity,
                    screen = AnalyticsScreen.DIGITAL_CARD_ONBOARDING,
                    params = mapOf("tealium_event_type" to "view")
                )
            } else if (isFinishActionEvent) {
                navController.popBackStack()
                // Forward navigation needs both addressRequired and non-null addressData; if
                // either is missing, the activity finishes after the pop.
                val isForwardNavigationRequired = addressRequired
                if (isForwardNavigationRequired) {
                    val isAddressDetailsPresent = addressData != null
                    if (isAddressDetailsPresent) {
                        navController.navigate(
                            SelmeZoDirections(
                                addressData!!,
                                contactId,
                                isPolicyHolder,
                                defaultTransition,
                            )
                        )
                    } else {
                        activity.finish()
                    }
                } else {
                    activity.finish()
                }
            } else {
                // Any other event type throws here, so the state update below is skipped.
                throw NoWhenBranchMatchedException()
            }
        }
        // Reached only when an event was present and one of the branches above handled it.
        onboardingViewModel.updateState(StateMapper(23))
    }
}
