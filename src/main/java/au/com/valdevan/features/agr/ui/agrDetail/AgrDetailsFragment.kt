/*
 * Shows the agreement details Compose screen with a sub-level transition, wiring back to pop the
 * navigation stack.
 */
package au.com.valdevan.features.agr.ui.agrDetail

import agrdetails.AgrDetailsBaseFragment
import app.benefits.header.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.navigation2.PresentationLevel
import au.com.valdevan.features.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AgrDetailsFragment : AgrDetailsBaseFragment() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            // The cast to MainActivity throws ClassCastException if this fragment is hosted by any
            // other activity.
            AgrDetailsScreen(
                onBackPressed = { NavHostFragment.findNavController(this).popBackStack() },
                analytics = analytics, activity = requireActivity() as MainActivity)
        }
    }
}
