/*
 * Shows the payment status screen. When the view is created, it sets a sub-level transition, logs
 * the payments screen view, and then renders PaymentStatusScreen with a view model scoped to this
 * fragment.
 */
package au.com.valdevan.features.payments.ui.status

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation2.PresentationLevel
import app.payments2.HiltPaymentStatusBase
import app.payments2.PaymentViewModel
import app.benefits.header.AnalyticsTracker

@AndroidEntryPoint
class PaymentStatusFragment : HiltPaymentStatusBase() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Created on first access inside setContent. ViewModelProvider(this) ties the view model to
     * this fragment, so it lives through configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[PaymentViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        // Hilt injects analytics when the fragment attaches, so it is ready by the time
        // onViewCreated runs.
        analytics.trackScreen(
            requireActivity(),
            AnalyticsScreen.PAYMENTS
        )
        setContent {
            PaymentStatusScreen(viewModel)
        }
    }
}
