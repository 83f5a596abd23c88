package app.card.policy

import app.di.SelmeZoDirections
import app.di.OnboardingDirections
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import androidx.compose.runtime.MutableState
import z2.F_2

class AddressEventHandler(
    private val sink: OrderCardMemberViewModel,
    private val stateFlow: MutableState<PolicyListState>,
    private val listener: F_2,
    private val activity: NewOrderCardActivity,
) {
    fun handle() {
        // Only these two event types act; any other event is dropped without effect.
        stateFlow.value.event?.let { event ->
            when (event) {
                is LoadingAddressSuccess -> {
                    // For SINGLE, listener.p() runs before the navigation call; MULTI and null
                    // skip it.
                    if (event.policyType == SelectionMode.SINGLE) {
                        listener.p()
                    }

                    if (event.showOnboarding) {
                        // The last argument is true only for MULTI, so a null policyType counts as
                        // not multi.
                        listener.n(OnboardingDirections(event.selmeZoData, event.contactId, event.isPolicyHolder, event.policyType == SelectionMode.MULTI))
                    } else {
                        listener.n(SelmeZoDirections(event.selmeZoData, event.contactId, event.isPolicyHolder, event.policyType == SelectionMode.MULTI))
                    }
                }
                is ChecklistEmptyState -> {
                    activity.dialogHelper().showDialog(activity.getString(2132017227), activity.getString(2132017906))
                }
            }
        }
        // Runs even when no event was pending, so each event is handled at most once.
        sink.setState { copy(event = null) }
    }
}
