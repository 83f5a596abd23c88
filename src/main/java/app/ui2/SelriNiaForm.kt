/*
 * The JvmName gives this file's class the name SelriNiaForm for Java callers. Form draws a
 * scaffolded screen with a close button, an optional notice, the bank account fields and a save
 * button. It reads all of these from SelriNiaPaymentState and reports each edit through a
 * callback. It keeps no state apart from the scroll position, so typed text appears only after the
 * caller updates the state.
 */
@file:JvmName("SelriNiaForm")

package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.directdebit4.DirectDebitLoadState
import app.selrinia.SelriNiaPaymentState

/**
 * The direct credit bank account form: the notice, name, BSB (with the looked-up bank) and
 * number, and a save button enabled while [canSubmit] and not loading.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Form(
    state: SelriNiaPaymentState,
    focusManager: FocusManager,
    canSubmit: Boolean,
    onBack: () -> Unit,
    onNameChange: (String) -> Unit,
    onBsbChange: (String) -> Unit,
    onNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit,
) {
    // The scaffold's inner padding is applied to the column below, so the content starts under the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.payment_details_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The close icon carries a content description, so screen readers can
                        // announce this button.
                        Icon(Icons.Filled.Close, stringResource(R.string.close_content_description))
                    }
                },
            )
        },
    ) { padding ->
        Column(modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The notice is drawn only when showMessage is not null, with its title above its
            // message.
            state.showMessage?.let {
                Text(it.title)
                Text(it.message)
            }
            // The BSB icon shows only when bsbState is Error. All fields are disabled while
            // loading, and the account number is never masked here.
            BankAccountForm(
                name = state.accountName,
                onNameChange = onNameChange,
                bsb = state.bsb,
                showBsbIcon = state.bsbState == DirectDebitLoadState.Error,
                onBsbChange = onBsbChange,
                number = state.accountNumber,
                maskNumber = false,
                onNumberChange = onNumberChange,
                error = state.bankName,
                enabled = !state.isLoading,
                showErrorIcon = false,
            )
            // Focus is cleared before onSubmit runs, so no text field keeps focus once the save
            // starts.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    onSubmit()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = canSubmit && !state.isLoading,
            ) {
                // Needs both canSubmit and not loading, so taps while a save is loading do
                // nothing.
                Text(stringResource(au.com.valdevan.R.string.selrinia_save))
            }
        }
    }
}
