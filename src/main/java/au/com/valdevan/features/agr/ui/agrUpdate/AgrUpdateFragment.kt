/*
 * Logs the AGR_UPDATE screen view, applies a top-level transition and shows AgrUpdateContent in
 * Compose. The screen gets the navigation controller to drive its own steps and the analytics
 * tracker. Learn-more URLs go to the injected NavigationHandler, which opens them in a tab.
 */
package au.com.valdevan.features.agr.ui.agrUpdate

import agrupdate.AgrUpdateBaseFragment
import app.adapter.text.AgrUpdateContent
import app.benefits.header.AnalyticsTracker
import app.benefits.header.NavigationHandler
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import au.com.valdevan.common.AnalyticsScreen
import app.navigation2.PresentationLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AgrUpdateFragment : AgrUpdateBaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var sessionTracker: NavigationHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every onViewCreated, so a view recreated when returning from the back stack
        // logs the screen again.
        analytics.trackScreen(requireActivity(), AnalyticsScreen.AGR_UPDATE)
        setTransition(PresentationLevel.TopLevel)
        setContent {
            // Learn more opens the wrong-tier link; back and the submit's result are handled by the screen.
            AgrUpdateContent(
                onLearnMoreClick = { url -> sessionTracker.openInTab(url) },
                navigator = findNavController(),
                analytics = analytics)
        }
    }
}
