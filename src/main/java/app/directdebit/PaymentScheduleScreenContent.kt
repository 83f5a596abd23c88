/*
 * Compose screen for choosing a payment frequency and date. It collects the view model's state and
 * its separate dateState, and its first launch starts SelectedDateUpdater. Each frequency row
 * reports a tap through onFrequencySelected. The date line builds a MaterialDatePicker bounded by
 * viewModel.availableDates and passes it to openDatePicker, and a chosen day returns through
 * onDateSelected. Next navigates to the review only when a frequency is set and dateState is true.
 */
package app.directdebit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.benefits.header.NavigationHandler
import au.com.valdevan.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * The direct debit frequency screen: the account's frequencies as radio rows, the payment date
 * (picked within the dates the chosen frequency offers) and the premium it gives, then on to the
 * review once both are chosen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScheduleScreenContent(
    viewModel: PaymentScheduleViewModel,
    paymentScheduleAdapter: NavigationHandler,
    navigateUp: () -> Unit,
    openDatePicker: (MaterialDatePicker<Long>) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // dateState is the only flag besides the chosen frequency that enables Next.
    val dateValid by viewModel.dateState.collectAsState()
    // The view is kept so the click handler of the Next button can find the NavController.
    val view = LocalView.current
    // On opening, the frequency already chosen (the member's saved one) has its dates loaded, unless a premium is held.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, SelectedDateUpdater(viewModel, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.payment_frequency)) }, navigationIcon = {
            IconButton(navigateUp) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        })
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(16.dp)) {
            if (state.showLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Each row is selectable as a whole and is marked only when its text equals
            // state.frequency, so no row is marked while that is null.
            state.frequencies.forEach { frequency ->
                Row(Modifier.fillMaxWidth().selectable(frequency == state.frequency) { viewModel.onFrequencySelected(frequency) },
                    verticalAlignment = Alignment.CenterVertically) {
                    // The radio button has no click handler of its own, so a tap is handled once,
                    // by the row.
                    RadioButton(frequency == state.frequency, null)
                    Text(frequency, Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
                }
            }
            if (state.isError) Text(stringResource(R.string.payments_load_error), color = MaterialTheme.colorScheme.error)
            // availableDates is read from the view model directly, not from state.
            val dates = viewModel.availableDates
            // The date shows in the default locale's default date style, or the hint text while no
            // date is chosen. The click is disabled when dates is null or empty, which is what
            // keeps dates!! and first()/last() below from throwing.
            Text(
                state.date?.let { DateFormat.getDateInstance().format(it) } ?: stringResource(R.string.payment_date_hint),
                Modifier.fillMaxWidth().padding(vertical = 16.dp).clickable(enabled = !dates.isNullOrEmpty()) {
                    // The calendar's range runs from the first list entry to the last, so the
                    // list's order sets the bounds. These bounds limit the months the picker pages
                    // through; days between them are not filtered here. A date already chosen is
                    // preselected.
                    val picker = MaterialDatePicker.Builder.datePicker()
                        .setCalendarConstraints(CalendarConstraints.Builder().setStart(dates!!.first().time).setEnd(dates.last().time).build())
                        .setSelection(state.date?.time)
                        .build()
                    // The picker reports its selection as epoch milliseconds, which is wrapped in
                    // a Date.
                    picker.addOnPositiveButtonClickListener { viewModel.onDateSelected(Date(it)) }
                    // The picker is handed to the caller to show, since showing it needs a
                    // fragment manager.
                    openDatePicker(picker)
                },
            )
            state.premium?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            // Navigates to the review through this navigation action id.
            Button(
                { view.findNavController().navigate(R.id.action_directDebitFrequencyFragment_to_directDebitReviewFragment) },
                Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = state.frequency != null && dateValid,
            ) { Text(stringResource(R.string.next)) }
        }
    }
}
