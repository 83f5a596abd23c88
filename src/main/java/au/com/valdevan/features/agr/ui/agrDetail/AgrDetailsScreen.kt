package au.com.valdevan.features.agr.ui.agrDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.benefits.header.AnalyticsTracker
import app.features.agrdetails.AgrDetailsViewModel
import app.ui.cards2.ButtonItem
import au.com.valdevan.features.main.MainActivity
import app.ui2.GenericDetail
import au.com.valdevan.common.composable.GenericDetailData

/** The member's rebate details: loaded once per view model, with a retry when the load failed. */
@Composable
fun AgrDetailsScreen(onBackPressed: () -> Unit, analytics: AnalyticsTracker, activity: MainActivity, viewModel: AgrDetailsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    GenericDetail(
        data = state.data?.genericDetailData ?: GenericDetailData("", null),
        onBack = onBackPressed,
        isLoading = state.isLoading,
        isError = state.showError == true,
        onRetry = viewModel::loadDetails,
        // A button row's action, as the first commit's ExtensionResultLambda kind 0: its analytics, then the deep link.
        onItemClick = { row -> (row as? ButtonItem)?.action?.let { action ->
            action.analytics?.let { analytics.dispatchEvent(it.label, it.parameters, it.name ?: "link_click", activity, state.data?.analyticsPageName) }
            activity.deepLinkRouter.handleActionV2(action) } },
    )
    LaunchedEffect(viewModel) { viewModel.loadDetails() }
}
