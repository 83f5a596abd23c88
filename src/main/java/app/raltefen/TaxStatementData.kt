package app.raltefen

import au.com.valdevan.common.composable.AccountSwitcherItem

/**
 * Internal data class to group tax statements and accounts together.
 */
data class TaxStatementData(
    val ralteFen: List<TaxStatement>,
    val accounts: List<AccountSwitcherItem>,
) {
    /**
     * Prints under the label "Data", not the class name.
     */
    override fun toString(): String = "Data(ralteFen=$ralteFen, accounts=$accounts)"
}
