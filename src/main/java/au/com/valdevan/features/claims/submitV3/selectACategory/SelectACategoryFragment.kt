/*
 * Shows a sub-level, paged list of claim categories, reading categories, load-more and loading
 * state from a fragment-scoped SelectACategoryViewModel and sending category picks and load-more
 * requests to it.
 */
package au.com.valdevan.features.claims.submitV3.selectACategory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.auth.flow.DashboardViewModel
import app.benefits.header.NavigationHandler
import javax.inject.Inject
import app.navigation2.PresentationLevel
import app.claims.ui.ScanFlowLauncher
import app.claims.ui.ScanViewModelState
import claims.selectcategory.SelectACategoryViewModel
import selectcategory.SelectCategoryFragmentBase

class SelectACategoryFragment : SelectCategoryFragmentBase() {
    @Inject
    lateinit var viewModelFactory: ScanFlowLauncher

    @Inject
    lateinit var categoryRepository: NavigationHandler

    /**
     * Activity-scoped, so these resolve to the same instances the other fragments of this activity
     * get.
     */
    private val scanViewModel by activityViewModels<ScanViewModelState>()

    private val dashboardViewModel by activityViewModels<DashboardViewModel>()

    /**
     * Fragment-scoped and created with the fragment's default creation extras, which carry its
     * arguments and saved state to the view model's factory.
     */
    val viewModel by viewModels<SelectACategoryViewModel>(
        extrasProducer = { defaultViewModelCreationExtras },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            SelectACategoryContent(
                categories = viewModel.categories,
                canLoadMore = viewModel.canLoadMore,
                isLoading = viewModel.isLoading,
                onCategorySelected = viewModel::onCategorySelected,
                onLoadMore = viewModel::onLoadMore
            )
        }
    }
}
