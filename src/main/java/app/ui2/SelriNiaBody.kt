/*
 * Shows the bank account summary screen's top bar and scrolling body. SelriNiaBody reads every
 * value and flag from DirectDebitBankAccountState and keeps only the help text's open flag in
 * SelriNiaInputState. It hands each user action back through a callback, so the caller makes every
 * change to the account state. The body joins the top bar's nested scroll connection, so passing
 * the same scrollBehavior to SelriNiaTopBar lets the bar react to the body's scrolling.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.claims.review.DirectDebitBankAccountState
import app.ui.cards2.ScrollStateBinder
import au.com.valdevan.R

/** What the bank account summary keeps across recompositions: whether the direct credit help is open. */
class SelriNiaInputState {
    /**
     * Snapshot state, so flipping it from the info button recomposes the body. It starts closed
     * and lasts as long as the caller keeps this object.
     */
    var showSelriNiaHelp by mutableStateOf(false)
}

/** The bank account summary's top bar: back, the title, and close (which leaves the flow). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelriNiaTopBar(onBackPress: () -> Unit, scrollBehavior: TopAppBarScrollBehavior, onCloseClick: () -> Unit) {
    // Back and close only forward their clicks. The bar holds no state of its own and moves with
    // scrollBehavior.
    TopAppBar(
        title = { Text(stringResource(R.string.direct_debit_details_title)) },
        navigationIcon = { IconButton(onBackPress) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        actions = { IconButton(onCloseClick) { Icon(Icons.Filled.Close, null) } },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * The bank account summary: the account's name, BSB, number and bank, the change button that opens
 * the edit form, once the details are changed the choice to pay claims into it too (direct credit),
 * and next while [DirectDebitBankAccountState.canProceedToNextScreen].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelriNiaBody(
    paddingValues: PaddingValues,
    modifier: Modifier,
    scrollBehavior: TopAppBarScrollBehavior,
    scrollStateBinder: ScrollStateBinder,
    state: DirectDebitBankAccountState,
    onNextClick: () -> Unit,
    onChangeAccountClick: () -> Unit,
    inputState: SelriNiaInputState,
    onUpdateSelriNiaToggle: (Boolean) -> Unit,
) {
    // Order matters. The scaffold padding comes first, then the nested scroll connection so the
    // top bar sees the scroll deltas, then verticalScroll. The inner 16dp padding comes last, so
    // it scrolls with the content.
    Column(
        modifier.padding(paddingValues).nestedScroll(scrollBehavior.nestedScrollConnection)
            .verticalScroll(scrollStateBinder.scrollState.scrollState).padding(16.dp)
    ) {
        // Each pair links a label resource to its value. A blank value, empty or whitespace only,
        // drops both label and value. With an empty BSB, only the name, number and bank are shown.
        listOf(R.string.account_name to state.accountName, R.string.bsb to state.bsb,
            R.string.bank_account_number to state.accountNumber, R.string.bank_account_bank to state.bankName)
            .filter { it.second.isNotBlank() }
            .forEach { (label, value) ->
                Text(stringResource(label), style = MaterialTheme.typography.labelMedium)
                Text(value, Modifier.padding(bottom = 8.dp), style = MaterialTheme.typography.bodyLarge)
            }
        // Always shown, whatever the state; it only calls onChangeAccountClick.
        OutlinedButton(onChangeAccountClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.bank_account_change)) }
        // The direct credit row and its help text appear only once isInfoUpdated is true.
        if (state.isInfoUpdated) {
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.bank_account_also_selrinia), Modifier.weight(1f))
                // Each press flips the flag, so a second press hides the help text again.
                IconButton({ inputState.showSelriNiaHelp = !inputState.showSelriNiaHelp }) { Icon(Icons.Filled.Info, null) }
                // Comparing with true makes a null updateSelriNia show the switch off. The switch
                // only reports the new value, so it moves only after the caller updates the state.
                Switch(state.updateSelriNia == true, onUpdateSelriNiaToggle)
            }
            if (inputState.showSelriNiaHelp) Text(stringResource(R.string.direct_credit_msg_intro), style = MaterialTheme.typography.bodySmall)
        }
        // Stays disabled while canProceedToNextScreen is false, so onNextClick cannot run then.
        Button(onNextClick, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = state.canProceedToNextScreen) {
            Text(stringResource(R.string.next))
        }
    }
}
