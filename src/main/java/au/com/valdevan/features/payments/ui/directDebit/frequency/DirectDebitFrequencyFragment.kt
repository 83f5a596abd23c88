/*
 * Shows the payment frequency step of the direct debit flow, built on a fragment-scoped
 * PaymentScheduleViewModel that wraps the activity-shared DirectDebitViewModel. The Compose screen
 * hands back each MaterialDatePicker it opens, and the fragment keeps the latest one and shows it
 * on its child fragment manager. On pause, a picker that is still attached is dismissed and the
 * available dates are pushed back into the schedule view model.
 */
package au.com.valdevan.features.payments.ui.directDebit.frequency

import app.directdebit.HiltFragmentBase
import app.directdebit.PaymentScheduleScreenContent
import app.directdebit.PaymentScheduleViewModel
import app.benefits.header.NavigationHandler as PaymentScheduleAdapter
import app.navigation2.PresentationLevel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import app.dialog.DialogManager
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitFrequencyFragment: HiltFragmentBase() {

    @Inject
    lateinit var frequencyAdapter: PaymentScheduleAdapter

    @Inject
    lateinit var navigator: DialogManager

    val viewModel: DirectDebitViewModel by activityViewModels()

    /**
     * Built through the Hilt assisted factory so that create receives the activity-scoped
     * viewModel; it lives only as long as this fragment but works on the shared flow state.
     */
    private val frequencyViewModel: PaymentScheduleViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<PaymentScheduleViewModel.Factory> { factory ->
                factory.create(viewModel)
            }
        }
    )

    /**
     * Holds only the most recently opened picker, since each openDatePicker call overwrites it.
     */
    var datePicker: MaterialDatePicker<Long>? = null

    override fun onPause() {
        super.onPause()
        // A restored date picker is dismissed and the available dates are handed back to the view model
        datePicker?.let { picker ->
            if (picker.isAdded) {
                datePicker?.dismiss()
                // Runs only when availableDates is non-null; the lambda returns that same list
                // each time it is called.
                frequencyViewModel.availableDates?.let { dates ->
                    frequencyViewModel.setFiniteDateRange { dates }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            PaymentScheduleScreenContent(
                viewModel = frequencyViewModel,
                paymentScheduleAdapter = frequencyAdapter,
                navigateUp = { findNavController().navigateUp() },
                openDatePicker = { picker ->
                    datePicker = picker
                    picker.show(childFragmentManager, null)
                }
            )
        }
    }

}
