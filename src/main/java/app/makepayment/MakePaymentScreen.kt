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
import androidx.compose.material3.Button
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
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
 * is typed, its hint giving the allowed range), the pay-the-maximum shortcut, Pay and the way back up.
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
    // The link's data (a payment of arrears) sets the amount due, once.
    savedState.actionDataKey?.let { data ->
        LaunchedEffect(data) { arrearsDeepLinkCoroutine(viewModel, savedState.actionScreenKey.orEmpty(), data, mutableStateOf(viewModel.state.value)) }
    }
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
            // The pay click: focus cleared, then a Valid amount opens the drop-in, any other the max-amount alert.
            val focusManager = LocalFocusManager.current
            Button({ focusManager.clearFocus(true); viewModel.onPayClick() }, Modifier.fillMaxWidth(), enabled = !state.isLoading) {
                Text(stringResource(R.string.make_payment_pay))
            }
        }
    }
    // The state's one-off event (drop-in, result, alerts) is acted on once, then reset.
    val activity = generateSequence(LocalContext.current) { (it as? android.content.ContextWrapper)?.baseContext }
        .filterIsInstance<MakePaymentActivity>().firstOrNull()
    val view = LocalView.current
    LaunchedEffect(state.event) {
        if (state.event != null && activity != null) {
            MakePaymentEffectHandler(mutableStateOf(state), activity, viewModel, view.findNavController()).handle()
        }
    }
}
