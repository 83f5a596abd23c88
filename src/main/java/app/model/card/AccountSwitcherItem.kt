/*
 * Pairs an account's display name and policy-holder flag with its click handler.
 */
package app.model.card

data class AccountSwitcherItem(
    val name: String,
    val isPolicyHolder: Boolean,
    val onClick: () -> Unit
)
