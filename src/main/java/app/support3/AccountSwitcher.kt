/*
 * Wraps one AccountSwitcherItem2, so two wrappers are equal and hash alike exactly when their
 * wrapped accounts are equal.
 */
package app.support3

import app.model.card.AccountSwitcherItem2

class AccountSwitcher(val account: AccountSwitcherItem2) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSwitcher) return false

        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String {
        return "AccountSwitcher(account=$account)"
    }
}
