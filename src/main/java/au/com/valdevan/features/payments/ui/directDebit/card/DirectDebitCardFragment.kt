/*
 * Shows the card step of the direct debit flow and prepares a Braintree Drop-in client before its
 * Compose content is set. The client is stored on the injected BraintreePaymentHandler rather than
 * on this fragment, and that handler is also registered as the client's listener.
 */
package au.com.valdevan.features.payments.ui.directDebit.card

import app.directdebit.card.CardFragmentBase
import app.directdebit.card.CardFragmentContent
import app.directdebit.card.CardNavigator
import app.navigation2.PresentationLevel
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import app.ui.BraintreePaymentHandler
import app.dialog.DialogManager
import com.braintreepayments.api.DropInClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitCardFragment : CardFragmentBase() {

    @Inject
    lateinit var navigator: DialogManager

    @Inject
    lateinit var braintreeHelper: BraintreePaymentHandler

    @Inject
    lateinit var cardNavigator: CardNavigator

    val viewModel: DirectDebitViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        // Falls back to the tokenization key when no client token has been stored
        val token = braintreeHelper.sharedPreferences.getString("clientToken", null)
            ?: "YOUR_BRAINTREE_TOKENIZATION_KEY"

        braintreeHelper.apply {
            braintreeClient = DropInClient(
                this@DirectDebitCardFragment,
                token
            )
            // Registers the handler itself as the Drop-in listener, so results are delivered to it
            // rather than to this fragment.
            braintreeClient?.setListener(this)
        }
        setContent {
            CardFragmentContent(this)(currentComposer, 0)
        }
    }
}
