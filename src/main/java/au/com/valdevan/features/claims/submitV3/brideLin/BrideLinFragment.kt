/*
 * Shows the BrideLin screen as a top-level Compose destination and wires its title, skip flag and
 * skip, view-option and submit callbacks to a view model that the injected ScanFlowLauncher builds
 * around the activity-scoped ScanViewModelState, so this screen shares scan state with other
 * fragments of the same activity.
 */
package au.com.valdevan.features.claims.submitV3.brideLin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.navigation2.ComposeFragment
import di.StartFactoryHolder
import javax.inject.Inject
import app.navigation2.PresentationLevel
import app.claims.ui.ScanFlowLauncher
import app.claims.ui.ScanViewModelState

class BrideLinFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ScanFlowLauncher

    @Inject
    lateinit var tracker: StartFactoryHolder

    private val scanViewModel by activityViewModels<ScanViewModelState>()

    /**
     * Lazy, so the factory is called only on first use inside setContent, after injection and
     * attachment have made viewModelFactory and the activity-scoped view model available.
     */
    private val viewModel by lazy { viewModelFactory.create(scanViewModel) }

    /**
     * The submission navigation its handler (app.bridelin.BrideLinCallbacks) launches from: the
     * injected ScanFlowLauncher, whose launchFrom it calls.
     */
    val claimSubmissionNavigationHandler: ScanFlowLauncher
        get() = viewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.TopLevel)
        setContent {
            BrideLinContent(
                title = viewModel.title,
                canSkip = viewModel.canSkip,
                onSkipSelected = viewModel::onSkipSelected,
                onViewOptionSelected = viewModel::onViewOptionSelected,
                onSubmitSelected = viewModel::onSubmitSelected,
            )
        }
    }
}
