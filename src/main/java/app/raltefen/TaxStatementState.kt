package app.raltefen

import app.ui2.QueryOptionsFactory
import au.com.valdevan.common.composable.AccountSwitcherItem

/**
 * Represents the state of the tax statements screen.
 */
data class TaxStatementState(
    val isLoading: Boolean,
    val data: TaxStatementData?,
    val selectedAccount: AccountSwitcherItem?,
    val selectedTaxStatement: TaxStatement?,
    val showAccountSwitcher: Boolean,
    val hasError: Boolean,
    val event: QueryOptionsFactory?,
) {
    /**
     * Returns the list of tax statements filtered by the selected account's id.
     */
    fun getFilteredRalteFen(): List<TaxStatement> {
        val ralteFen = data?.ralteFen ?: return emptyList()
        // With no selected account this is null, which matches no statement, so the result is
        // empty.
        val accountId = selectedAccount?.id
        return ralteFen.filter { it.accountId == accountId }
    }

    /**
     * Returns true if there are multiple accounts available.
     */
    fun hasMultipleAccounts(): Boolean {
        // Missing data counts as zero accounts, so this returns false.
        return (data?.accounts?.size ?: 0) > 1
    }

    /**
     * The statement names of the selected account, offered as financial years.
     */
    val financialYears: List<String>
        get() = getFilteredRalteFen().map { it.name }
}
