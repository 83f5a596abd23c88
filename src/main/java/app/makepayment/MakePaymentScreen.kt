package app.makepayment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel

/**
 * The make-payment screen of MakePaymentFragment: the amount field (checked by the view model as it
 * is typed, its hint giving the allowed range), the pay-the-maximum shortcut and the way back up.
 * savedState holds the screen and deep link the activity was opened from.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MakePaymentScreenContent(
    onNavigateUp: () -> Unit,
    savedState: MakePaymentFragmentArgs,
    viewModel: MakePaymentViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.make_payment_title)) }, navigationIcon = {
            IconButton(onNavigateUp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        })
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            if (state.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            OutlinedTextField(
                value = state.displayValue.text,
                onValueChange = viewModel::onAmountChanged,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
                label = { Text(stringResource(R.string.amount)) },
                prefix = { Text("$") },
                supportingText = { Text(state.amountError ?: state.hintMessage) },
                isError = state.validation == PaymentValidity.Invalid,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            )
            TextButton(viewModel::formatAmount, enabled = !state.isLoading) {
                Text(stringResource(R.string.make_payment_pay_maximum))
            }
        }
    }
}
