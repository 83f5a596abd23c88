package accountswitcher

import app.model.card.AccountSwitcherItem2

/** Integration data object for showing account switcher UI */
data class AccountSwitcherState(val accountSwitcherItem: AccountSwitcherItem2)
