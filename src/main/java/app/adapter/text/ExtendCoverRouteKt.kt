/*
 * Hosts the cover extension screen inside ExtendCoverActivity. It collects the view model's
 * uiState and shows ExtendCoverContent only while shouldShowScreen holds. It routes pay, date,
 * disclaimer and document taps to the view model, activity or NavController. System and top bar
 * back presses both go through showErrorOrProceed before the activity finishes. Two
 * LaunchedEffects run ExtendCoverEventCollector and ExtendCoverStartupAction.
 */
package app.adapter.text

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import au.com.valdevan.features.mycover.studentextension.ExtendCoverEventCollector
import au.com.valdevan.features.mycover.studentextension.ExtendCoverStartupAction
import kotlinx.coroutines.CoroutineScope
import au.com.valdevan.features.mycover.studentextension.DocumentLink
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel
import au.com.valdevan.features.mycover.studentextension.ExtendCoverState

@Composable
internal fun ExtendCoverRoute(
    startUp: String?,
    forceCovenIn: Boolean?,
    navController: NavController,
    viewModel: ExtendCoverViewModel = hiltViewModel()
) {
    // The cast throws if the composable runs under any other context, so this route must be hosted
    // by ExtendCoverActivity.
    val activity = LocalContext.current as ExtendCoverActivity
    val closeScreen = remember(activity) { { activity.finish() } }

    val state = viewModel.uiState.collectAsState()
    // System back is intercepted only while the screen can be shown or is loading; otherwise the
    // default back behavior applies.
    val isScreenVisible = state.value.canShowScreen || state.value.isLoading

    // Keyed on the State holder rather than its value, so the lambda keeps its identity across
    // recompositions and reads the latest state each time it is invoked.
    val handleBackNavigation = remember(state, activity, closeScreen) {
        {
            showErrorOrProceed(activity, closeScreen, state)
        }
    }

    BackHandler(
        enabled = isScreenVisible,
        onBack = handleBackNavigation
    )

    if (state.value.shouldShowScreen) {
        ExtendCoverContent(
            state = state.value,
            onBackPress = handleBackNavigation,
            onPayClick = { viewModel.onPay() },
            onDateClick = remember(state, activity, viewModel) {
                { activity.showDatePicker(state.value, viewModel) }
            },
            onShowDisclaimer = remember(navController) { { navController.navigateToDisclaimer() } },
            onShowDocument = remember(activity) { { document: DocumentLink -> activity.openDocument(document) } }
        )
    }

    // Side effects: one per emitted event, one for the lifetime of the view model
    LaunchedEffect(state.value.event) {
        // Restarts whenever state.value.event changes, cancelling the previous collector first.
        ExtendCoverEventCollector(viewModel, state, activity, navController).collect()
    }

    // Keyed on viewModel alone, so the startup action runs once per view model instance and state
    // changes do not restart it.
    LaunchedEffect(viewModel, block = ExtendCoverStartupAction(activity, viewModel, forceCovenIn, startUp, state as MutableState<*>, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * Ignores the request while loading, asks for confirmation before leaving when
 * [ExtendCoverState.canShowScreen] holds, and otherwise runs [function] directly.
 */
private fun showErrorOrProceed(
    activity: ExtendCoverActivity,
    function: () -> Unit,
    state: State<ExtendCoverState>
) {
    if (state.value.isLoading) return

    if (state.value.canShowScreen) {
        // Only the dialog's positive button runs function; the discard text is just the negative
        // button label.
        activity.activityTracker.showDialog(
            activity.getString(R.string.extend_cover_exit_title),
            activity.getString(R.string.extend_cover_exit_message),
            activity.getString(R.string.extend_cover_exit_confirm),
            negativeButtonText = activity.getString(R.string.member_detail_unsaved_discard),
            positiveColor = R.color.member_detail_discard_color,
            onPositiveClick = { function() }
        )
        // Without this return, function would also run at once while the confirmation dialog is
        // still open.
        return
    }
    function()
}
