/*
 * Holds the policy screen's state; event is a one-shot signal that AddressEventHandler acts on and
 * then sets back to null.
 */
package app.card.policy

data class PolicyListState(
    val isLoading: Boolean = false,
    val showError: Boolean = false,
    val isReady: Boolean = false,
    val selectedPolicyId: String? = null,
    val isAddressLoading: Boolean = false,
    val policyList: MutableList<Person>? = null,
    val event: PolicyListEvent? = null,
    val isComplete: Boolean = false,
)
