/*
 * Hosts the card step of the direct debit flow. On each view creation it reads a stored client
 * token, builds a payment client bound to the view lifecycle, links that client and the injected
 * BraintreeHelper to each other, then sets the Compose content.
 */
package au.com.valdevan.features.payments.directDebit.card

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import au.com.valdevan.features.common.ToolbarLevel
import au.com.valdevan.features.payments.BraintreeHelper
import au.com.valdevan.features.payments.directDebit.DirectDebitBaseFragment
import au.com.valdevan.features.payments.directDebit.DirectDebitCardHelper
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.directDebit.DirectDebitViewModelFactory
import com.braintreepayments.api.g_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitCardFragment : DirectDebitBaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: DirectDebitViewModelFactory
    internal val viewModel: DirectDebitViewModel by activityViewModels()

    @Inject
    internal lateinit var braintreeHelper: BraintreeHelper

    @Inject
    internal lateinit var helper: DirectDebitCardHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sub-level toolbar is set before any content is set.
        setToolbarLevel(ToolbarLevel.SubLevel)
        // Falls back to a default authorization when no client token has been stored
        val clientToken = braintreeHelper.preferences.getString("clientToken", null)
            ?: "sandbox_xxxxxxxx_xxxxxxxxxxxxxxxx"
        // A new client is built each time the view is created and is tied to the view's
        // lifecycle.
        val braintreeClient = g_2(
            requireActivity(),
            viewLifecycleOwner.lifecycle,
            clientToken
        )
        // The helper keeps only the newest instance, so recreating the view replaces the one set
        // earlier.
        braintreeHelper.client = braintreeClient
        // Completes the two-way link: the instance's c field points back at the same helper that
        // now holds it.
        braintreeClient.c = braintreeHelper
        setContent {
            DirectDebitCardContent()
        }
    }

    @Composable
    private fun DirectDebitCardContent() {

    }
}
