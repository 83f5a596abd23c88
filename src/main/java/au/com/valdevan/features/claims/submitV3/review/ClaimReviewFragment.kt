/*
 * Shows a sub-level review of one scan from a view model built by the injected ScanFlowLauncher
 * around the activity-scoped ScanViewModelState, routing submit, retake, component and close
 * actions back to it.
 */
package au.com.valdevan.features.claims.submitV3.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.callbacks.ClaimReviewFragmentArgs
import app.callbacks.InjectableFragment
import javax.inject.Inject
import app.navigation2.PresentationLevel
import app.claims.ui.ScanFlowLauncher
import app.claims.ui.ScanViewModelState

class ClaimReviewFragment : InjectableFragment() {

    @Inject
    lateinit var viewModelFactory: ScanFlowLauncher

    /**
     * Lazy, so its forward reference to scanViewModel is resolved only on first use during
     * composition.
     */
    val viewModel by lazy { viewModelFactory.create(scanViewModel) }

    private val fragmentArgs: ClaimReviewFragmentArgs by navArgs()

    private val scanViewModel by activityViewModels<ScanViewModelState>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            ClaimReviewContent(
                title = viewModel.state.scan?.categoryItem?.name,
                claimPhotos = viewModel.state.scan?.let { listOf(it) },
                onSubmitSelected = viewModel::onSubmitSelected,
                onRetakeSelected = viewModel::onRetakeSelected,
                onComponentSelected = viewModel::onComponentSelected,
                onCloseSelected = viewModel.state::onCloseSelected,
            )
        }
    }

}
