package app.directdebit4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.cards2.RadioButtonItem
import app.ui2.BankAccountForm
import app.ui2.RadioButtonColumn
import au.com.valdevan.R

/**
 * The direct debit payment form (DirectDebitScreens' and PaymentScreenContent's form): the method
 * choice, the bank account fields for a bank account, the frequency, the prompt to update the
 * other account, the disclaimer and submit. Nothing is editable while a request runs.
 */
@Composable
fun PaymentMethodForm(
    uiState: DirectDebitPaymentState,
    choices: List<RadioButtonItem>,
    selectedChoice: RadioButtonItem?,
    onChoiceSelected: (RadioButtonItem) -> Unit,
    onNavigateToDisclaimer: () -> Unit,
    onNavigateToUrl: (String) -> Unit,
    onNameChange: (String) -> Unit,
    onBsbChange: (String) -> Unit,
    onAccountChange: (String) -> Unit,
    onShowFrequencyPicker: () -> Unit,
    onFrequencyChange: () -> Unit,
    onDismissSelriNiaPrompt: () -> Unit,
    updateSelriNiaPrompt: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier?,
) {
    val enabled = !uiState.isLoading
    Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState())) {
        // Back leaves through the caller's exit check (the disclaimer dialog when changes are pending).
        IconButton(onNavigateToDisclaimer) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        if (uiState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        Text(stringResource(R.string.direct_debit_details_title), Modifier.padding(16.dp))
        RadioButtonColumn(choices, selectedChoice, onChoiceSelected, enabled = enabled)
        when (uiState.paymentType) {
            PaymentMethod.BankAccount -> with(uiState.bankAccount) {
                BankAccountForm(
                    name = accountName,
                    onNameChange = onNameChange,
                    bsb = bsb,
                    showBsbIcon = bsbState == DirectDebitLoadState.Error,
                    onBsbChange = onBsbChange,
                    number = accountNumber,
                    maskNumber = !isAccountNumberDirty,
                    onNumberChange = onAccountChange,
                    error = bankName.takeIf { bsbState == DirectDebitLoadState.Error },
                    enabled = enabled,
                    showErrorIcon = bsbState == DirectDebitLoadState.Error,
                )
            }
            PaymentMethod.CreditDebitCard -> uiState.cardData?.humanIdentifier?.let { ListItem(headlineContent = { Text(it) }) }
            PaymentMethod.PayPal -> uiState.paypalData?.humanIdentifier?.let { ListItem(headlineContent = { Text(it) }) }
        }
        if (uiState.isFrequencyEnabled) {
            ListItem(
                headlineContent = { Text(stringResource(R.string.frequency)) },
                supportingContent = { Text(uiState.selectedFrequency?.frequencyDisplay.orEmpty()) },
                trailingContent = { TextButton(onFrequencyChange, enabled = enabled) { Text(stringResource(R.string.update_button_text)) } },
                modifier = Modifier.clickable(enabled = enabled, onClick = onShowFrequencyPicker),
            )
        }
        if (uiState.selriNiaUpdateNeeded || uiState.isUpdateSelriNiaDirty) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.selriNia_edit_title), Modifier.weight(1f))
                Switch(uiState.selriNiaUpdateNeeded, updateSelriNiaPrompt, enabled = enabled)
                IconButton(onDismissSelriNiaPrompt) { Icon(Icons.Filled.Close, contentDescription = null) }
            }
        }
        // The disclaimer's markdown links show as buttons under its plain text.
        uiState.disclaimerText?.let { disclaimer ->
            Text(disclaimer.replace(markdownLinkRegex, ""), Modifier.padding(16.dp))
            markdownLinkRegex.findAll(disclaimer).forEach { link ->
                TextButton({ onNavigateToUrl(link.groupValues[2]) }) { Text(link.groupValues[1]) }
            }
        }
        Button(onSubmit, Modifier.fillMaxWidth().padding(16.dp), enabled = enabled && uiState.requiresDisclaimer()) {
            Text(stringResource(R.string.payment_form_submit))
        }
    }
}
