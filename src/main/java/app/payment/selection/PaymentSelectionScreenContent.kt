/*
 * Shows the direct debit method list from PaymentSelectionViewModel state and acts on state.event.
 * An effect navigates or finishes for the three step events and then clears the event.
 * ShowExitDialog stays set for as long as the dialog is shown. The load starts only when neither
 * data nor an error exists yet.
 */
package app.payment.selection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.findNavController
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel

/**
 * The direct debit payment method selection: loads the account's methods once, lists them as
 * radio rows (the saved one chosen), and goes on to the chosen method's details. Back and close
 * cancel the flow, asking first when the choice changed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentSelectionScreenContent(viewModel: DirectDebitViewModel, selectionAdapter: PaymentSelectionAdapter, navigateUp: () -> Unit) {
    // viewModel() runs the initializer only when no model exists yet for this owner, so create is
    // called once, not on each recomposition.
    val model: PaymentSelectionViewModel = viewModel(factory = viewModelFactory { initializer { selectionAdapter.create(viewModel) } })
    val state by model.state.collectAsState()
    val view = LocalView.current
    val activity = LocalContext.current as FragmentActivity
    // Keyed on model, so this runs once per instance; existing data or an error skips the load.
    LaunchedEffect(model) { if (model.state.value.data == null && model.state.value.hasError == null) model.loadPaymentOptions() }
    // Restarts whenever state.event changes, including when it changes to null.
    LaunchedEffect(state.event) {
        when (state.event) {
            OpenBankAccount -> view.findNavController().navigate(R.id.action_directDebitSelectionFragment_to_directDebitBankAccountFragment)
            OpenCard -> view.findNavController().navigate(R.id.action_directDebitSelectionFragment_to_directDebitCardFragment)
            LeaveSelection -> activity.finish()
            else -> return@LaunchedEffect
        }
        // Reached only after the three handled events. Clearing stops a later recomposition from
        // acting on the same event twice.
        model.setState { copy(event = null) }
    }
    // System back calls the same cancel as the toolbar arrow.
    BackHandler(onBack = model::cancel)
    // Dismissal and Cancel clear the event, while confirm finishes the activity directly rather
    // than going through LeaveSelection.
    if (state.event == ShowExitDialog.INSTANCE) {
        AlertDialog(
            onDismissRequest = { model.setState { copy(event = null) } },
            text = { Text(stringResource(R.string.direct_debit_exit_message)) },
            confirmButton = { TextButton({ activity.finish() }) { Text(stringResource(R.string.direct_debit_exit_confirm)) } },
            dismissButton = { TextButton({ model.setState { copy(event = null) } }) { Text(stringResource(R.string.cancel)) } },
        )
    }
    Scaffold(topBar = {
        TopAppBar(title = { Text(state.data?.title.orEmpty()) }, navigationIcon = {
            IconButton(model::cancel) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        })
    }) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            val data = state.data
            when {
                // isLoading is checked first, so any earlier data is hidden behind the spinner.
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // Null data with no load running shows the error and retry, whatever hasError
                // holds.
                data == null -> Column(Modifier.align(Alignment.Center).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.payments_load_error))
                    TextButton(model::loadPaymentOptions) { Text(stringResource(R.string.retry_action)) }
                }
                else -> Column(Modifier.fillMaxSize().padding(16.dp)) {
                    data.paymentTypes.forEach { type ->
                        val selected = type.id == state.selectedPaymentType?.id
                        // Selection is by id, so a selected type missing from paymentTypes leaves
                        // every row unselected; a tap anywhere on the row reports the type's id.
                        Row(Modifier.fillMaxWidth().selectable(selected) { model.onPaymentTypeChange(type.id) }, verticalAlignment = Alignment.CenterVertically) {
                            // The radio has no click handler of its own; the row's selectable
                            // handles taps.
                            RadioButton(selected, null)
                            Text(type.title, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                    // Next stays disabled until a type is selected.
                    Button(model::onNextClicked, Modifier.fillMaxWidth().padding(top = 16.dp), enabled = state.selectedPaymentType != null) {
                        Text(stringResource(R.string.next))
                    }
                }
            }
        }
    }
}
