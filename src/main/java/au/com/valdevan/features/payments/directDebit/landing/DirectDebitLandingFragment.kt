/*
 * Hosts the landing screen of the direct debit flow as Compose content, with no injected members,
 * view model or arguments.
 */
package au.com.valdevan.features.payments.directDebit.landing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import au.com.valdevan.features.payments.directDebit.DirectDebitBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectDebitLandingFragment : DirectDebitBaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setContent {
            DirectDebitLandingContent()
        }
    }

    @Composable
    private fun DirectDebitLandingContent() {

    }
}
