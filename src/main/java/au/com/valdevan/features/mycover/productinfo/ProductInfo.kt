package au.com.valdevan.features.mycover.productinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.adapter.text.ButtonBar
import app.benefits.header.AnalyticsTracker
import app.di.ProviderFactory
import app.navigation2.BaseInsetsActivity
import app.priterix.ProductInfoRepository
import app.productinfo.ProductInfoBackAction
import app.productinfo.ProductInfoBackPressReference
import app.productinfo.ProductInfoCallback
import app.productinfo.ProductInfoFragmentArgs
import app.productinfo.ProductInfoLoader
import app.productinfo.ProductInfoViewModel
import app.productinfo.SearchScreen
import au.com.valdevan.common.AnalyticsScreen
import feedback.UsabillaLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The product info fragment's screen: builds its view model from the fragment's page type and the
 * app component's repository, loads the product info once and shows the search screen on it; an
 * item row opens its details (ProductInfoCallback kind 0, on the hosting activity, as ProductInfoScreen joins it).
 * Back, the system's (ProductInfoBackAction, while nothing loads) and the bar's (ProductInfoBackPressReference), closes
 * an open search, else goes up, as ProductInfoScreen registers them.
 */
@Composable
internal fun ProductInfo(navController: ProviderFactory, feedbackHelper: UsabillaLauncher) {
    val viewModel = viewModel<ProductInfoViewModel> {
        val args = this[DEFAULT_ARGS_KEY]
        ProductInfoViewModel(
            args?.let { ProductInfoFragmentArgs.fromBundle(it).pageType } ?: ProductInfoType.Extra,
            navController.appComponent.productInfoRepositoryProvider.get() as ProductInfoRepository,
            Dispatchers.IO,
        )
    }
    val state = viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current as BaseInsetsActivity
    val onItemClick = remember(activity) {
        ProductInfoCallback(navController.appComponent.analyticsProvider.get() as AnalyticsTracker, 0, activity)
    }
    val focusRequester = remember { FocusRequester() }
    // The back handlers read the state when they run: its current value, in a holder of the type they take.
    val current = remember { mutableStateOf(state.value) }
    current.value = state.value
    val analytics = navController.appComponent.analyticsProvider.get() as AnalyticsTracker
    val analyticsScreen = when (state.value.type) {
        ProductInfoType.Extra -> AnalyticsScreen.PRODUCT_INFO_EXTRAS_COVER_INCLUSIONS
        ProductInfoType.Hospital -> AnalyticsScreen.PRODUCT_INFO_HOSPITAL_COVER_INCLUSIONS
    }
    val view = LocalView.current
    val onBack = remember(viewModel, analytics, activity, analyticsScreen) {
        ProductInfoBackAction(view.findNavController(), current, focusRequester, viewModel, analytics, activity, analyticsScreen)
    }
    val onBarBack = remember(viewModel, analytics, activity, analyticsScreen) {
        ProductInfoBackPressReference(view.findNavController(), current, focusRequester, viewModel, analytics, activity, analyticsScreen)
    }
    ButtonBar.Content(!state.value.isLoading) { onBack.invoke() }
    LaunchedEffect(Unit) { ProductInfoLoader(viewModel).load() }
    SearchScreen(
        state.value,
        focusRequester,
        rememberLazyListState(),
        onBackPress = { onBarBack.invoke() },
        onRetry = { scope.launch { ProductInfoLoader(viewModel).load() } },
        onSearchFieldLoaded = { viewModel.setState { copy(searchFieldLoaded = true) } },
        onSearchStateChange = { viewModel.setState { copy(isSearching = !isSearching) } },
        onSearchTextChange = viewModel::search,
        onProductItemClick = { item, view -> onItemClick(item, view) },
        onChangeCoverClick = {},
        onNavigateToUrl = {},
    )
}
