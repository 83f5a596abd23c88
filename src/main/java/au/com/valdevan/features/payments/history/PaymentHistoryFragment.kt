/*
 * Shows payment history as Compose content under a sub-level toolbar.
 */
package au.com.valdevan.features.payments.history

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import au.com.valdevan.features.common.ToolbarLevel
import au.com.valdevan.features.payments.history.PaymentHistoryBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentHistoryFragment : PaymentHistoryBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarLevel(ToolbarLevel.SubLevel)
        setContent {
            // The composable receives the same root view that onViewCreated was given.
            PaymentHistoryContent(view)
        }
    }

    @Composable
    private fun PaymentHistoryContent(view: View) {

    }
}
