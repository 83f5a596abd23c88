/*
 * Shows the entry screen of the direct debit flow as Compose content with a top-level transition;
 * the screen's navigate-up action pops the fragment's navigation back stack.
 */
package au.com.valdevan.features.payments.ui.directDebit.landing

import app.directdebit2.DirectDebitLandingScreenContent
import app.directdebit2.HiltDirectDebitLandingBase
import app.navigation2.PresentationLevel
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.benefits.header.AnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DirectDebitLandingFragment: HiltDirectDebitLandingBase() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.TopLevel)
        setContent {
            // The screen receives only a navigate-up callback; this fragment hands it no view
            // model.
            DirectDebitLandingScreenContent(
                onNavigateUp = { findNavController().navigateUp() }
            )
        }
    }

}
