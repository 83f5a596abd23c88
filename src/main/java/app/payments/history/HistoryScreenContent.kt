/*
 * Connects PaymentHistoryViewModel state to the shared pull-refresh layout. The history loads once
 * per view model instance, a pull reloads with true and retry reloads with false, and both are
 * launched in the view model's scope.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.payments.history

import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.adapter.text.PullRefreshContent
import kotlinx.coroutines.launch

/**
 * The payment history screen: loads the history once, pull to refresh reloads it, retry loads it
 * again after an error.
 */
@Composable
fun HistoryScreenContent(onNavigateBack: () -> Unit, viewModel: PaymentHistoryViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // The pull callback runs in the view model's own scope rather than the composition's, so
    // leaving this composable does not tie the load to it.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, { viewModel.scope.launch { viewModel.loadPayments(true) } })
    LaunchedEffect(viewModel) { viewModel.loadPayments(false) }
    PullRefreshContent.refreshLayout(
        onNavigateBack,
        { viewModel.scope.launch { viewModel.loadPayments(false) } },
        pullRefreshState, state, Modifier, currentComposer, 0
    )
}
