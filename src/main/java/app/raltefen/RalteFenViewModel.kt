/*
 * Loads the user's tax statements and insured persons from the repository and keeps all screen
 * state in one state object that each change replaces through copy. loadStatements turns the
 * payload into account-switcher items with localized role labels and a list of statements, stores
 * both, then selects the resolved account or the first person. Selecting an account picks that
 * account's statement. Navigation to contact-us is placed in the state's event field and stays
 * there until onEventHandled clears it.
 */
package app.raltefen

import app.benefits.header.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import au.com.valdevan.common.composable.AccountSwitcherItem
import app.ui2.launchCatching
import app.resource.AndroidResources
import taxdata.TaxStatementsRepository
import app.config.AccountIdResolver
import app.navigation2.StateViewModel
import au.com.valdevan.common.AnalyticsScreen
import app.dispatch.BundleArgs

class RalteFenViewModel(
    val analytics: AnalyticsTracker,
    private val androidResource: AndroidResources,
    private val userDataProvider: AccountIdResolver,
    private val ralteFenRepo: TaxStatementsRepository,
) : StateViewModel<TaxStatementState>(
    TaxStatementState(
        isLoading = false,
        data = null,
        selectedAccount = null,
        selectedTaxStatement = null,
        showAccountSwitcher = false,
        hasError = false,
        event = null,
    ),
) {
    /**
     * Clearing hasError first means a retry hides the previous error while loading; any exception
     * from the fetch or the mapping reaches onError, which ends loading and sets the error flag.
     */
    fun loadStatements() {
        setState { copy(isLoading = true, hasError = false) }
        viewModelScope.launchCatching(
            onError = { setState { copy(isLoading = false, hasError = true) } },
        ) {
            val data = ralteFenRepo.fetchRalteFen()

            // A missing payload is thrown so the onError handler stops loading and sets hasError.
            if (data?.data == null) {
                throw IllegalArgumentException("Tax data not found!")
            }

            // Only "spouse" and "policy_holder" get their own labels; any other role value is
            // shown as a dependent child.
            val insuredPersons: List<AccountSwitcherItem> =
                data.data.insuredPersons?.map { person ->
                    AccountSwitcherItem(
                        id = person.insuredPerson.contactId,
                        firstName = person.insuredPerson.firstName,
                        lastName = person.insuredPerson.lastName,
                        role = when (person.role) {
                            "spouse" -> androidResource.getString(R.string.n6_spouse)
                            "policy_holder" -> androidResource.getString(R.string.n6_policy_holder)
                            else -> androidResource.getString(R.string.n6_dependent_child)
                        },
                    )
                } ?: emptyList()

            // A null list in the payload becomes an empty list, so a payload with no persons or
            // statements still loads without error.
            val ralteFen: List<TaxStatement> =
                data.data.ralteFen?.map { taxStatement ->
                    TaxStatement(
                        id = taxStatement.id,
                        name = taxStatement.name,
                        title = taxStatement.title,
                        subtitle = taxStatement.subtitle,
                        description = taxStatement.description,
                        documentUrl = taxStatement.documentURL,
                        accountId = taxStatement.contactId,
                    )
                } ?: emptyList()

            // The contact id must equal the resolved account id exactly; when nothing matches, the
            // first person is used, and when there are no persons, no account is selected.
            val selectedAccount: AccountSwitcherItem? =
                insuredPersons.find { it.id == userDataProvider.resolveAccountId() }
                    ?: insuredPersons.firstOrNull()

            // The data is stored before selecting because selectAccount reads the statements back
            // from state.
            setState {
                copy(
                    isLoading = false,
                    data = TaxStatementData(ralteFen, insuredPersons),
                )
            }

            // If this account equals the one already selected, selectAccount returns early and
            // keeps the previously selected statement.
            if (selectedAccount != null) {
                selectAccount(selectedAccount)
            }
        }
    }

    fun selectAccount(item: AccountSwitcherItem) {
        // Reselecting the current account therefore keeps a financial year the user picked instead
        // of resetting it.
        if (state.value.selectedAccount == item) return

        // The first statement whose accountId matches ignoring case is chosen; with no match, or
        // before any data is loaded, the selected statement becomes null.
        val currentAccountStatements = state.value.data?.ralteFen?.find {
            it.accountId.equals(item.id, ignoreCase = true)
        }

        setState {
            copy(
                selectedAccount = item,
                selectedTaxStatement = currentAccountStatements,
            )
        }
    }

    fun onRetryPressed() = loadStatements()

    fun showAccountSwitcher() = setState { copy(showAccountSwitcher = true) }

    fun hideAccountSwitcher() = setState { copy(showAccountSwitcher = false) }

    fun onContactUsPressed() = setState { copy(event = NavigateToContactUs(AnalyticsScreen.TAX_STATEMENTS_VIEWED)) }

    /** Tracks the download and opens the selected statement; with none selected nothing happens. */
    fun onTaxStatementPressed() {
        val statement = state.value.selectedTaxStatement ?: return
        val params = mapOf("statement_id" to BundleArgs.withPrefix("tax_", statement.id))
        analytics.trackEvent("tax_statement", params, "statement_downloaded", null, AnalyticsScreen.TAX_STATEMENTS_VIEWED)
        update(OpenStatementReducer(statement))
    }

    /** A financial year is a statement name of the selected account. */
    fun onFinancialYearSelected(year: String) =
        setState { copy(selectedTaxStatement = getFilteredRalteFen().find { it.name == year }) }

    /**
     * Records a screen view on every resume, not only on first display.
     */
    fun onResume() = analytics.trackScreen(null, AnalyticsScreen.TAX_STATEMENTS_VIEWED)

    fun onEventHandled() = setState { copy(event = null) }
}
