/*
 * Shows the result of a one-time payment from navigation arguments as a popover. Both the system
 * back button and the screen's return-to-payment action navigate up one step, so the activity
 * stays open.
 */
package au.com.valdevan.features.payments.ui.makePayment

import app.makepayment.MakePaymentResultFragmentArgs
import app.makepayment.MakePaymentResultFragmentBase
import app.makepayment.ScreenContent
import app.navigation2.PresentationLevel
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakePaymentResultFragment : MakePaymentResultFragmentBase() {

    private val args: MakePaymentResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navArgs parses the fragment arguments on this first access and throws if the fragment
        // has none.
        val resultArgs = args
        setTransition(PresentationLevel.Popover)
        // Tied to viewLifecycleOwner, so the handler is dropped when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        val resultData = resultArgs.data
        setContent {
           ScreenContent(
               resultData = resultData,
               onNavigateToPaymentScreen = {
                   findNavController().navigateUp()
               },
           )
        }
    }
}
