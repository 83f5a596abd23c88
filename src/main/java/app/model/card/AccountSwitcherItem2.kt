package app.model.card

/** The account switcher row: the selected member's name, whether it is the policy holder, and the tap that opens the member choice. */
data class AccountSwitcherItem2(
    @JvmField val name: String,
    @JvmField val policyHolder: Boolean,
    @JvmField val onActionClick: () -> Unit
)
