/*
 * Hosts the additional-document screen in a fragment: once the view is created, it sets a
 * sub-level transition and renders AdditionalDocumentScreen with the view model and the navigation
 * arguments.
 */
package au.com.valdevan.features.claims.submitV3.additionalDocument

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.auth.flow.AuthViewModel
import app.claims.additionaldoc.AdditionalDocumentFragmentArgs
import app.claims.additionaldoc.InjectedFragment
import app.claims.ui.ScanFlowLauncher
import app.navigation2.PresentationLevel

class AdditionalDocumentFragment : InjectedFragment() {
    /**
     * Obtained through activityViewModels, so every fragment in the same activity shares this
     * instance instead of getting its own.
     */
    private val viewModel: AuthViewModel by activityViewModels()
    lateinit var binding: ScanFlowLauncher
    val navArgs: AdditionalDocumentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            AdditionalDocumentScreen(
                viewModel = viewModel,
                args = navArgs,
            )
        }
    }
}
