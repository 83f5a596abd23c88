/*
 * Shows the result of a one-time payment as a popover-style Compose screen, where back closes the
 * whole activity.
 */
package au.com.valdevan.features.payments.makePayment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import au.com.valdevan.features.common.ToolbarLevel
import au.com.valdevan.features.payments.BaseMakePaymentResultFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MakePaymentResultFragment : BaseMakePaymentResultFragment() {

    private val args: MakePaymentResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navArgs = args

        setToolbarLevel(ToolbarLevel.Popover)
        // Back finishes the activity instead of popping to earlier steps. Tying the callback to
        // viewLifecycleOwner removes it when this view is destroyed, so it cannot outlive the
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
        setContent {
            MakePaymentResultContent(navArgs.result)
        }
    }

    @Composable
    private fun MakePaymentResultContent(result: MakePaymentResult) {

    }
}
