/*
 * Shows visa details in a composable. The details arrive as a JSON string navigation argument and
 * are decoded with the injected Json before display; back navigates up.
 */
package au.com.valdevan.features.mycover

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Details
import app.navigation2.PresentationLevel
import coverui.VisaDetailArgs
import app.coverlist.VisaDetailFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.json.Json
import app.benefits.header.AnalyticsTracker

@AndroidEntryPoint
class VisaDetailFragment : VisaDetailFragmentBase() {
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var json: Json
    private val navArgs by navArgs<VisaDetailArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.trackScreen(requireActivity(), AnalyticsScreen.VISA_DETAILS)
        // Uses the sub-level transition for this screen.
        setTransition(PresentationLevel.SubLevel)
        // A string that is not valid Details JSON makes decodeFromString throw a
        // SerializationException before any content is set.
        val details = json.decodeFromString(Details.serializer(), navArgs.data)
        setContent { VisaDetailContent(details, ::navigate) }
    }

    /** Back from the visa details to the cover screen. */
    fun navigate() {
        // Goes up the navigation graph rather than popping a specific destination.
        findNavController().navigateUp()
    }
}
