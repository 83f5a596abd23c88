/*
 * Shows a sub-level preview of the claim's photos, reading title and photos from a view model that
 * the injected ScanFlowLauncher builds around the activity-scoped ScanViewModelState, and routing
 * back and submit actions to it.
 */
package au.com.valdevan.features.claims.submitV3.claimPreview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.claims.preview2.ClaimPreviewFragmentArgs
import app.claims.preview2.ClaimPreviewFragmentBase
import di.PreviewFactoryHolder
import javax.inject.Inject
import app.navigation2.PresentationLevel
import app.refresh.ClaimFilePicker
import app.claims.ui.ScanFlowLauncher
import app.claims.ui.ScanViewModelState

class ClaimPreviewFragment : ClaimPreviewFragmentBase() {

    @Inject
    lateinit var viewModelFactory: ScanFlowLauncher

    @Inject
    lateinit var imageLoader: ClaimFilePicker

    @Inject
    lateinit var tracker: PreviewFactoryHolder

    private val navigationArgs by navArgs<ClaimPreviewFragmentArgs>()

    private val scanViewModel by activityViewModels<ScanViewModelState>()

    /**
     * Built on first access during composition, once injection has set viewModelFactory; reading
     * that lateinit field earlier would throw.
     */
    private val viewModel by lazy { viewModelFactory.create(scanViewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            ClaimPreviewContent(
                provider = imageLoader,
                title = viewModel.state.title,
                claimPhotos = viewModel.state.claimPhotos,
                onGoBackSelected = viewModel::onGoBackSelected,
                onSubmitSelected = viewModel::onSubmitSelected
            )
        }
    }
}
