/*
 * Hosts the selection step of the direct debit flow as Compose content, with the activity-shared
 * direct debit view model and an injected selection helper.
 */
package au.com.valdevan.features.payments.directDebit.selection

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import au.com.valdevan.features.payments.directDebit.DirectDebitBaseFragment
import au.com.valdevan.features.payments.directDebit.DirectDebitSelectionHelper
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitSelectionFragment : DirectDebitBaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: DirectDebitViewModelFactory
    /**
     * This property is private here, while the other direct debit fragments keep theirs internal.
     * It is still activity-scoped, so it is the same instance those fragments obtain.
     */
    private val viewModel: DirectDebitViewModel by activityViewModels()

    @Inject
    internal lateinit var helper: DirectDebitSelectionHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setContent {
            DirectDebitSelectionContent()
        }
    }

    @Composable
    private fun DirectDebitSelectionContent() {
    }
}
