/*
 * Hosts the bank account step of the direct debit flow as Compose content inside a fragment, with
 * a sub-level transition. Its DirectDebitViewModel comes from the activity, so the same instance
 * is shared with the other direct debit fragments hosted there.
 */
package au.com.valdevan.features.payments.ui.directDebit.bankAccount

import app.claims.review.BankAccountFragmentBase
import app.claims.review.BankAccountScreenContent
import app.claims.review.DirectDebitBankAccountViewModelFactory
import app.navigation2.PresentationLevel
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import app.dialog.DialogManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitBankAccountFragment : BankAccountFragmentBase() {

    @Inject
    lateinit var factory: DirectDebitBankAccountViewModelFactory

    @Inject
    lateinit var navigator: DialogManager

    /**
     * Scoped to the hosting activity, so data entered on this step stays visible to the later
     * steps.
     */
    val viewModel: DirectDebitViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            BankAccountScreenContent(this)(currentComposer, 0)
        }
    }
}
