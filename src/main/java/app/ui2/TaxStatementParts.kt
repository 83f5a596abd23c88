/*
 * Holds the parts of the tax statements screen: icons, an error state with retry, a financial year
 * dropdown, a top bar and the body. RalteFenBody puts the account switch above
 * TaxStatementComponents.RalteFenList and passes its callbacks straight through. The dropdown is
 * controlled: expanded and the selected statement live in the caller. The caller must update them
 * from onExpandedChange and onFinancialYearSelected before the menu or field changes.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.raltefen.TaxStatement
import app.raltefen.TaxStatementState
import au.com.valdevan.R

/** Icons of the app's screens. */
object AppIcons {
    /**
     * A getter, so the icon is read on each access. Being auto-mirrored, it flips in right-to-left
     * layouts.
     */
    val Document: ImageVector get() = Icons.AutoMirrored.Filled.List

    /**
     * A named icon as compiled code calls it, with the composer (ClaimsContentLambda's
     * "internal:plagiarism", a document search), tinted [tint].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun icon(
        name: String, modifier: Modifier, size: Any?, contentDescription: String?, tint: Color, alpha: Any?, shape: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // The lambda is called as a (Composer, Int) function with changed flags 0, the same way
        // StateCollector does. So size, alpha, shape, changed and default have no effect on what
        // is drawn.
        val icon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription, modifier, tint) }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}

/**
 * No content description, so the icon is decorative. The tint falls back to Icon's default content
 * color.
 */
@Composable
fun AppIcon(imageVector: ImageVector, modifier: Modifier = Modifier) {
    Icon(imageVector = imageVector, contentDescription = null, modifier = modifier)
}

/** The load error of the tax statements screen, with a retry action. */
@Composable
fun ErrorState(onRetry: () -> Unit) {
    // The message and the retry button are stacked. Retry only forwards the press to onRetry.
    Column {
        ListItem(headlineContent = { Text(stringResource(R.string.tax_statements_error)) })
        TextButton(onClick = onRetry) { Text(stringResource(R.string.tax_statements_retry)) }
    }
}

/** Read-only field showing the selected statement's name; its menu lists the financial years. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FinancialYearDropdown(
    financialYears: List<String>,
    onExpandedChange: (Boolean) -> Unit,
    onFinancialYearSelected: (String) -> Unit,
    selectedTaxStatement: TaxStatement?,
    expanded: Boolean,
) {
    // The box only reports toggles through onExpandedChange. It opens or closes only when the
    // caller passes a new expanded value.
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange) {
        // Shows the selected statement's name, or nothing when none is selected. It is read-only
        // with a no-op onValueChange, so typing cannot change it. menuAnchor positions the menu
        // against this field.
        OutlinedTextField(
            value = selectedTaxStatement?.name ?: "",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(),
            readOnly = true,
            label = { Text(stringResource(R.string.tax_statements_year)) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
        )
        // Dismissing the menu, for example by tapping outside, reports false rather than closing
        // it directly.
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
            // A pick first asks to close the menu, then reports the year. An empty list opens a
            // menu with no items.
            financialYears.forEach { year ->
                DropdownMenuItem(text = { Text(year) }, onClick = {
                    onExpandedChange(false)
                    onFinancialYearSelected(year)
                })
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RalteFenTopBar(onBackPress: () -> Unit, scrollBehavior: TopAppBarScrollBehavior) {
    // Collapses or colours with scrollBehavior as the list's scrolling drives it.
    TopAppBar(
        title = { Text(stringResource(R.string.tax_statements_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPress) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** The account switch action, when there is more than one account, above the statement list. */
@Composable
fun RalteFenBody(
    modifier: Modifier,
    state: TaxStatementState,
    onRetry: () -> Unit,
    onContactUs: () -> Unit,
    onTaxStatementPressed: () -> Unit,
    onFinancialYearSelected: (String) -> Unit,
    onShowAccountSwitcher: () -> Unit,
) {
    Column(modifier = modifier) {
        // The switch button appears only for more than one account. Its label is the selected
        // account's name, or the generic switch text when none is selected.
        if (state.hasMultipleAccounts()) {
            TextButton(onClick = onShowAccountSwitcher) {
                Text(state.selectedAccount?.name ?: stringResource(R.string.tax_statements_switch_account))
            }
        }
        // The caller's modifier goes only to the column. The list always fills the width.
        TaxStatementComponents.RalteFenList(
            state = state,
            onContactUs = onContactUs,
            onTaxStatementPressed = onTaxStatementPressed,
            onFinancialYearSelected = onFinancialYearSelected,
            onRetry = onRetry,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
