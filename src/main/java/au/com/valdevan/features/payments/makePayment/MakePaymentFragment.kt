/*
 * First screen of the one-time payment flow: it records the screen view, sets a top-level toolbar
 * and builds Compose content from arguments read off the activity's launch intent.
 */
package au.com.valdevan.features.payments.makePayment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.AnalyticsTracker
import au.com.valdevan.features.common.ToolbarLevel
import au.com.valdevan.features.payments.BaseMakePaymentFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MakePaymentFragment : BaseMakePaymentFragment() {

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Records the same screen that MakePaymentActivity does, and records it again on each view
        // creation.
        analytics.track(requireActivity(), AnalyticsScreen.ONE_TIME_PAYMENT)

        setToolbarLevel(ToolbarLevel.TopLevel)
        // Arguments come from the activity's intent, not from this fragment's arguments. Missing
        // extras throw at the !!, and fromBundle throws when a required argument is absent.
        val args = MakePaymentFragmentArgs.fromBundle(requireActivity().intent!!.extras!!)
        setContent {
            MakePaymentContent(args)
        }
    }

    @Composable
    private fun MakePaymentContent(navArgs: MakePaymentFragmentArgs) {

    }
}
