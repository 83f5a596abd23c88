/*
 * Consumes the one pending event in a PolicyListState: a loaded address navigates to the
 * onboarding or the SelmeZo destination, and an empty checklist shows an error dialog. Afterwards,
 * and also when there is no event, handle clears the event through the view model so a later call
 * does not act on it again.
 */
package app.card.policy

import app.di.SelmeZoDirections
import app.di.OnboardingDirections
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import androidx.compose.runtime.State
import androidx.navigation.NavController

class AddressEventHandler(
    private val sink: OrderCardMemberViewModel,
    private val stateFlow: State<PolicyListState>,
    private val listener: NavController,
    private val activity: NewOrderCardActivity,
) {
    fun handle() {
        stateFlow.value.event?.let { event ->
            when (event) {
                is LoadingAddressSuccess -> {
                    // For SINGLE, the back stack is popped before the navigation call; MULTI and null
                    // skip it.
                    if (event.policyType == SelectionMode.SINGLE) {
                        listener.popBackStack()
                    }

                    if (event.showOnboarding) {
                        // The last argument is true only for MULTI; SINGLE and a null policyType
                        // both pass false.
                        listener.navigate(OnboardingDirections(event.selmeZoData, event.contactId, event.isPolicyHolder, event.policyType == SelectionMode.MULTI))
                    } else {
                        listener.navigate(SelmeZoDirections(event.selmeZoData, event.contactId, event.isPolicyHolder, event.policyType == SelectionMode.MULTI))
                    }
                }
                is ChecklistEmptyState -> {
                    activity.activityTracker.showDialog(activity.getString(R.string.error_dialog_title), activity.getString(R.string.order_card_error_message))
                }
            }
        }
        // Runs even when the event was null or matched neither branch.
        sink.setState { copy(event = null) }
    }
}
