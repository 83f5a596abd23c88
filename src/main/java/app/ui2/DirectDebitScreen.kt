/*
 * Renders the direct debit landing screen from the view model's collected state: detail content
 * with loading and error flags, retry routed to the view model, error close popping the back
 * stack, and a button bar that finishes the activity.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.adapter.text.ButtonBar
import app.benefits.header.AnalyticsTracker
import app.directdebit2.DirectDebitLandingViewModel
import app.directdebit2.TrackDirectDebitViewContinuation
import app.directdebit2.ViewModelRefreshContinuation
import au.com.valdevan.common.composable.GenericDetailData
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitActivity
import androidx.navigation.NavController

@Composable
fun DirectDebitContent(navigator: NavController, analytics: AnalyticsTracker, defaultGenericDetailData: GenericDetailData, viewModel: DirectDebitLandingViewModel = hiltViewModel()) {
    val viewModelState by StateCollector.collectState(viewModel.uiState)
    // The cast throws ClassCastException unless LocalContext is a DirectDebitActivity.
    val activity = LocalContext.current as DirectDebitActivity
    // When the state has no details, the caller's default data is shown.
    val mappedGenericDetailData = viewModelState.details?.detailData ?: defaultGenericDetailData
    val isLoading = viewModelState.isLoading
    val showError = viewModelState.showError
    InvalidFileError.Content(
        detailData = mappedGenericDetailData,
        onCalculatedDebtRetryButtonPress = viewModel::onRetryInvoked,
        isLoading = isLoading,
        showError = showError,
        onFindYourNrMatchButtonPress = { onBoardingInfoPressed(analytics, activity, viewModelState) },
        onErrorClose = { navigator.popBackStack() },
    )
    ButtonBar.Content(
        enabled = !viewModelState.isLoading,
        onClick = { activity.finish() },
    )
    // Keyed on the view model, so the refresh starts once and restarts only for a different view
    // model, not on state changes.
    LaunchedEffect(viewModel) { ViewModelRefreshContinuation(viewModel) }
    // Keyed on the state's event, so tracking is cancelled and relaunched whenever the event
    // changes.
    LaunchedEffect(viewModelState.event) { TrackDirectDebitViewContinuation(viewModelState, analytics, activity, viewModel) }
}
