/*
 * Shows the payment method selection screen of the direct debit flow with a top-level transition.
 * The activity-scoped DirectDebitViewModel is passed straight to the Compose screen, so the choice
 * made here is held where later steps in the same activity can read it.
 */
package au.com.valdevan.features.payments.ui.directDebit.selection

import app.navigation2.PresentationLevel
import app.payment.selection.HiltFragmentBase
import app.payment.selection.PaymentSelectionAdapter
import app.payment.selection.PaymentSelectionScreenContent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import app.dialog.DialogManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitSelectionFragment : HiltFragmentBase() {

    @Inject
    lateinit var navigator: DialogManager

    private val viewModel: DirectDebitViewModel by activityViewModels()

    @Inject
    lateinit var selectionAdapter: PaymentSelectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.TopLevel)
        setContent {
            // Navigating up pops this fragment's back stack entry; it does not finish the
            // activity.
            PaymentSelectionScreenContent(
                viewModel = viewModel,
                selectionAdapter = selectionAdapter,
                navigateUp = { findNavController().navigateUp() }
            )
        }
    }
}
