/*
 * Shows the learn-more content as a top-level screen, handing it this fragment and its navigation
 * arguments.
 */
package au.com.valdevan.features.claims.submitV3.learnMore

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.navigation.fragment.navArgs
import app.benefits.header.ActivityHolder
import javax.inject.Inject
import app.learnmore.HiltFragmentBase
import app.learnmore.LearnMoreContent
import app.learnmore.LearnMoreFragmentArgs
import app.navigation2.PresentationLevel

class LearnMoreFragment : HiltFragmentBase() {

    @Inject
    lateinit var preferences: ActivityHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // navArgs returns a lazy delegate, so the arguments are only parsed when the content first
        // reads them.
        val fragmentArgs = navArgs<LearnMoreFragmentArgs>()
        setTransition(PresentationLevel.TopLevel)
        setContent {
            LearnMoreContent(this, fragmentArgs).invoke(currentComposer, 0)
        }
    }
}
