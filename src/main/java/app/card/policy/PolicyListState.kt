package app.card.policy

/**
 * event is one-shot: AddressEventHandler resets it to null after handling.
 */
data class PolicyListState(
    val isLoading: Boolean,
    val showError: Boolean,
    val isReady: Boolean,
    val selectedPolicyId: String?,
    val isAddressLoading: Boolean,
    val policyList: MutableList<Person>?,
    val event: PolicyListEvent?,
    val isComplete: Boolean,
)
