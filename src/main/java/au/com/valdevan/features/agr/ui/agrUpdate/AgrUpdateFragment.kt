package au.com.valdevan.features.agr.ui.agrUpdate

import agrupdate.AgrUpdateBaseFragment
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
        // Tracked on every view creation, so coming back from the back stack logs the screen
        // again.
        analytics.trackScreen(requireActivity(), AnalyticsScreen.AGR_UPDATE)
        setTransition(PresentationLevel.TopLevel)
        setContent {
            // Continue hands the update document id to the next destination. Back goes through the
            // navigation handler rather than popping, since this is the top level.
            AgrUpdateScreen(
                onContinueTapped = { updateDocumentId ->
                    val action = AgrUpdateFragmentDirections.nextActionFromAgrUpdate(updateDocumentId)
                    findNavController().navigate(action)
                },
                onBackPressed = { sessionTracker.onBackPressed() })
        }
    }
}
