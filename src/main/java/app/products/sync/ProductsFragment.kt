/*
 * A fragment that shows AuthFlowContent for the products step. It takes its dependencies from the
 * host activity's generated component rather than from field injection. The navigator, dialog
 * manager and tracker are resolved lazily on first use. The view model is built by an initializer
 * that takes the navigation argument's mode, the main dispatcher and app-scoped services. The
 * content is set in onViewCreated, which is where these lazy values are first read.
 */
package app.products.sync

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.adapter.text.AuthFlowContent
import app.benefits.header.AnalyticsTracker
import app.config.ProductSwitchReader
import app.di.ActivityComponent
import app.dialog.DialogManager
import app.navigation2.ComposeFragment
import app.navigation5.Navigator
import app.priterix.AppDataManager
import app.priterix.MemberRepository
import app.refresh.RefreshManager
import au.com.valdevan.domain.model.Authentication
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers

/**
 * The products step of the auth and main graphs (productsFragment): AuthFlowContent on a ProductsViewModel in the
 * mode of its arguments, with the host activity's navigator and dialogs.
 */
class ProductsFragment : ComposeFragment() {

    /**
     * The mode read here only matters when the initializer below creates the view model.
     */
    private val args: ProductsFragmentArgs by navArgs()

    /**
     * This is evaluated on every access. It throws if the fragment is not attached, or if the
     * activity's component is not an ActivityComponent.
     */
    private val component get() = (requireActivity() as GeneratedComponentManager<*>).generatedComponent() as ActivityComponent

    /**
     * The lazy values cache the first instance the component gives, so later accesses reuse it.
     */
    val authFlowScreenNavigator by lazy { component.navigatorProvider.get() as Navigator }
    val dialogManager: DialogManager by lazy { component.activityTracker() }
    val analysis by lazy { component.appComponent.analyticsTrackerProvider.get() as AnalyticsTracker }

    /**
     * The initializer only runs when the fragment's ViewModelStore holds no ProductsViewModel, so
     * a recreated view reuses the existing instance.
     */
    val productsViewModel: ProductsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val app = component.appComponent
                val refreshManager = app.refreshManagerProvider.get() as RefreshManager
                // The refresher and its capabilityRepo both come from the same RefreshManager that
                // is passed alongside them.
                val capabilityRefresher = refreshManager.capabilityRefreshableService
                ProductsViewModel(args.mode, Dispatchers.Main, app.appDataManagerProvider.get() as AppDataManager,
                    app.authenticationProvider.get() as Authentication, app.memberRepositoryProvider.get() as MemberRepository,
                    capabilityRefresher.capabilityRepo, capabilityRefresher, refreshManager,
                    app.productSwitchReaderProvider.get() as ProductSwitchReader)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator, dialog manager, tracker and view model are all first touched here, once
        // the view exists.
        setContent { AuthFlowContent(findNavController(), authFlowScreenNavigator, dialogManager, analysis, productsViewModel) }
    }
}
