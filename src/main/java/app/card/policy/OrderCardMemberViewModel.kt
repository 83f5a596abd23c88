/*
 * Drives member selection for ordering a card. loadMembers sends ResultHandler(7), then loads
 * members in a coroutine. onNextClicked logs analytics, sends ResultHandler(4), fetches data for
 * the selected member and hands the result to PolicyListStateMapper. It needs a selected id and a
 * loaded policy list in state, so it must follow loading and selection.
 */
package app.card.policy

import app.benefits.header.AnalyticsTracker
import app.priterix.PolicyRepository
import app.navigation2.StateViewModel
import app.ordercard.OrderCardRepository
import app.resource.AndroidResources
import app.ui.NfcAvailability
import androidx.lifecycle.viewModelScope
import app.refresh.ResultHandler
import app.ui2.launchWithErrorHandler
import au.com.valdevan.common.AnalyticsScreen

class OrderCardMemberViewModel(
    nfcHelper: NfcAvailability,
    val myCoverRepo: PolicyRepository,
    val analytics: AnalyticsTracker,
    private val orderCardRepo: OrderCardRepository,
    androidResource: AndroidResources,
) : StateViewModel<PolicyListState>(PolicyListState()) {

    var job: SelectionMode? = null

    // Display names of the member roles, keyed by role id
    val rolePairs = mapOf(
        "policy_holder" to androidResource.getString(R.string.current_holder),
        "spouse" to androidResource.getString(R.string.spouse),
        "dependent_child" to androidResource.getString(R.string.dependent),
        "adult_dependent" to androidResource.getString(R.string.dependent),
    )

    /**
     * Read once at construction; later changes to NFC do not affect canSkipIdVerification.
     */
    private val nfcSupported = nfcHelper.isNfcSupported()

    internal fun loadMembers() {
        sendAction(ResultHandler(7))
        viewModelScope.launchWithErrorHandler(PolicyListErrorCoroutine(this, null)) { LoadAccessiblePersonsAction(this)() }
    }

    fun onNextClicked() {
        analytics.trackEvent("next_button_clicked", screen = AnalyticsScreen.ORDER_CARD_MEMBER_SELECTION)
        sendAction(ResultHandler(4))
        viewModelScope.launchWithErrorHandler(
            AddressLookupErrorHandler(this, null),
        ) {
            // Throws if no member is selected.
            val id = requireNotNull(state.value.selectedPolicyId)
            val address = orderCardRepo.fetchSelmeZo(id)

            val policyList = state.value.policyList!!
            // Throws NoSuchElementException if the selected id is not in the list.
            val member = policyList.first { it.contactId == id }
            // The role is compared with the holder's display name from rolePairs. Skipping needs
            // NFC plus a one-member list or a holder; e.g. NFC on with three members and a spouse
            // gives false.
            val canSkipIdVerification = if (nfcSupported) (state.value.policyList?.size ?: 0) == 1 || member.role == rolePairs["policy_holder"] else false
            sendAction(
                PolicyListStateMapper(
                    id,
                    address,
                    canSkipIdVerification,
                    member,
                    this@OrderCardMemberViewModel,
                )
            )
        }
    }

}
