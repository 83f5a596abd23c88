/*
 * Renders a stateless bank account form and a tax statement screen in Compose. BankAccountForm
 * only shows the values passed in and reports edits through callbacks, so a field changes only
 * when the caller passes the new value back. AccountSwitcherScreen collects the view model's
 * state, draws the statement content and an optional account switcher dialog, and sends every user
 * action back to the view model. Its effects start loading, react to each resume and pass one-off
 * navigation events to the HomeNavigator before acknowledging them.
 */
@file:JvmName("BankAccountFormFields")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.account.menu.HomeNavigator
import androidx.navigation.NavController
import app.raltefen.RalteFenViewModel
import app.raltefen.TaxStatementState
import app.ui.cards2.TextFilter
import au.com.valdevan.common.composable.AccountSwitcherItem

/**
 * Matches a whole string of one or more letters, digits, spaces, ampersands, apostrophes or
 * hyphens; for example "Smith & Co" passes and "Smith@" fails.
 */
private const val NAME_PATTERN: String = """^[A-Za-z0-9 &'-]+$"""

/**
 * The enabled flag applies to all three text fields together, while the error text and the error
 * icon are set independently, so either can appear without the other.
 */
@Composable
fun BankAccountForm(
    name: String,
    onNameChange: (String) -> Unit,
    bsb: String,
    showBsbIcon: Boolean,
    onBsbChange: (String) -> Unit,
    number: String,
    maskNumber: Boolean,
    onNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    error: String? = null,
    enabled: Boolean,
    showErrorIcon: Boolean,
) {
    val nameRegex: Regex = Regex(NAME_PATTERN)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A rejected edit never reaches onNameChange, so the field keeps showing its previous
        // value. The empty check is needed because the pattern's + requires at least one
        // character, so without it the user could not delete the last character.
        OutlinedTextField(
            value = name,
            // Only accept names made of the allowed characters
            onValueChange = { value -> if (value.isEmpty() || nameRegex.matches(value)) onNameChange(value) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(R.dimen.section_vertical_padding), horizontal = dimensionResource(R.dimen.extend_cover_fab_margin)),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge,
            label = { Text("Account name") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
            singleLine = true,
            maxLines = 1,
        )
        Row(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.extend_cover_fab_margin),
                vertical = dimensionResource(R.dimen.section_vertical_padding),
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.extend_cover_fab_margin)),
        ) {
            // Unlike the name field, every BSB edit is passed on unfiltered; showBsbIcon both adds
            // the warning icon and switches the field to its error colouring.
            OutlinedTextField(
                value = bsb,
                onValueChange = { value -> onBsbChange(value) },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                textStyle = MaterialTheme.typography.bodyLarge,
                label = { Text("BSB") },
                trailingIcon = if (showBsbIcon) {
                    { Icon(Icons.Filled.Warning, contentDescription = null) }
                } else null,
                isError = showBsbIcon,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                maxLines = 1,
            )
            // A visual transformation changes only what is drawn, so onNumberChange still receives
            // the real typed text while masking is on.
            OutlinedTextField(
                value = number,
                onValueChange = onNumberChange,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                textStyle = MaterialTheme.typography.bodyLarge,
                label = { Text("Account number") },
                visualTransformation = if (maskNumber) TextFilter() else VisualTransformation.None,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                maxLines = 1,
            )
        }
        // The error text appears under the heading only when error is non-null.
        ListItem(
            headlineContent = { Text("Bank account") },
            supportingContent = if (error != null) {
                { Text(error) }
            } else null,
            trailingContent = if (showErrorIcon) {
                { Icon(Icons.Filled.Warning, contentDescription = null) }
            } else null,
        )
    }
}

@Composable
fun AccountSwitcherScreen(
    navigator: NavController,
    accountNavigationHandler: HomeNavigator,
    viewModel: RalteFenViewModel = hiltViewModel(),
) {
    val vm: RalteFenViewModel = viewModel
    val state: TaxStatementState by vm.state.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // The composition must be hosted by a FragmentActivity, otherwise this cast throws
    // ClassCastException.
    val activity: FragmentActivity = LocalContext.current as FragmentActivity

    if (state.showAccountSwitcher) {
        // If no data has loaded yet, the dialog still opens, with an empty list.
        val accounts: List<AccountSwitcherItem> = state.data?.accounts ?: emptyList()
        val selected = state.selectedAccount
        AccountSwitcherDialog(
            onDismissRequest = { vm.hideAccountSwitcher() },
            accounts = accounts,
            selectedAccount = selected,
            onSelected = { id -> vm.selectAccount(id) }
        )
    }

    TaxStatementComponents.Content(
        state = state,
        onBackPress = { navigator.navigateUp() },
        onRetry = { vm.onRetryPressed() },
        onContactUs = { vm.onContactUsPressed() },
        onTaxStatementPressed = { vm.onTaxStatementPressed() },
        onFinancialYearSelected = { year -> vm.onFinancialYearSelected(year) },
        onShowAccountSwitcher = { vm.showAccountSwitcher() },
    )

    // Keyed on the view model, so loading runs once on entering composition and runs again only if
    // a different view model is supplied.
    LaunchedEffect(vm) {
        vm.loadStatements()
    }

    LaunchedEffect(lifecycleOwner) {
        // Calls onResume each time the owner reaches RESUMED, and is cancelled whenever it drops
        // below that state, for as long as this effect lives.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            vm.onResume()
        }
    }

    // Restarts whenever state.event changes. A null event does nothing; a non-null one goes to the
    // navigator first, and only then is the view model told it was consumed.
    LaunchedEffect(state.event) {
        state.event?.let { event ->
            accountNavigationHandler.handle(activity, event)
            vm.onEventHandled()
        }
    }
}
