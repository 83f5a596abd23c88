/*
 * Shows the payment history screen as Compose content with a sub-level transition.
 */
package au.com.valdevan.features.payments.ui.history

import app.navigation2.PresentationLevel
import app.payments.history.HiltPaymentHistoryFragment
import app.payments.history.HistoryScreenContent
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentHistoryFragment : HiltPaymentHistoryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            // The back action resolves the NavController from the view given to onViewCreated,
            // searching up its hierarchy for the navigation host, rather than from the fragment.
            HistoryScreenContent(
                onNavigateBack = {
                    view.findNavController().navigateUp()
                }
            )
        }
    }
}
