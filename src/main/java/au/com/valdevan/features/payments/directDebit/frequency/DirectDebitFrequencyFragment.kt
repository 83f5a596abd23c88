/*
 * Hosts the frequency step of the direct debit flow. It uses the activity-shared view model plus
 * its own fragment-scoped frequency view model, and dismisses an open date picker when the
 * fragment stops.
 */
package au.com.valdevan.features.payments.directDebit.frequency

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import au.com.valdevan.common.AnalyticsTracker
import au.com.valdevan.features.payments.directDebit.DirectDebitBaseFragment
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitFrequencyFragment : DirectDebitBaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: DirectDebitViewModelFactory
    internal val viewModel: DirectDebitViewModel by activityViewModels()

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    /**
     * Scoped to this fragment, so it is cleared along with it; it is created from the fragment's
     * default creation extras.
     */
    private val frequencyViewModel: DirectDebitFrequencyViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras }
    )

    private var datePicker: MaterialDatePicker<*>? = null

    override fun onStop() {
        super.onStop()
        // Acts only when a picker reference exists and is currently added. The dismiss comes first
        // and the view model then receives Dismissed, so its state matches a screen with no
        // picker.
        if (datePicker != null && datePicker?.isAdded == true) {
            datePicker?.dismiss()
            frequencyViewModel.handle(DirectDebitFrequencyEvent.Dismissed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setContent {
            DirectDebitFrequencyContent()
        }
    }

    @Composable
    private fun DirectDebitFrequencyContent() {

    }
}
