/*
 * Hosts the bank account step of the direct debit flow as Compose content inside a fragment that
 * receives its dependencies from Hilt.
 */
package au.com.valdevan.features.payments.directDebit.bankAccount

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import au.com.valdevan.features.payments.directDebit.DirectDebitBaseFragment
import au.com.valdevan.features.payments.directDebit.DirectDebitHelper
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitBankAccountFragment : DirectDebitBaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: DirectDebitViewModelFactory
    /**
     * Scoped to the hosting activity, so other fragments in the same activity that request it
     * through activityViewModels() get this same instance, and its state outlives this fragment.
     */
    internal val viewModel: DirectDebitViewModel by activityViewModels()

    @Inject
    internal lateinit var helper: DirectDebitHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setContent {
            DirectDebitBankAccountContent()
        }
    }

    @Composable
    private fun DirectDebitBankAccountContent() {

    }
}
