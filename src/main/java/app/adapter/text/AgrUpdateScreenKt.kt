/*
 * Builds the tier-update screen from the view model's state flow and connects the screen's back,
 * submit, tier-change, learn-more and retry callbacks. Both a system back press and the screen's
 * own back control go through showUpdateDialog. That function ignores the press while loading,
 * asks for confirmation when a different tier is selected and the state can proceed, and otherwise
 * finishes the activity. Two effects run alongside the UI: one restarts whenever the state's event
 * changes, and the other is keyed on the view model and shares a saveable flag that survives
 * configuration changes.
 */
@file:JvmName("AgrUpdateScreenKt")
package app.adapter.text

import agr.update.result.AgrUpdateCallbackLambda
import agr.update.result.AgrUpdateState
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.benefits.header.AnalyticsTracker
import agr.update.result.AgrUpdateLoadCoroutine
import agr.update.result.AgrUpdateSubmitCoroutine
import agr.update.result.AgrUpdateViewModel
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity

/**
 * Screen for updating the AGR tier, backed by [AgrUpdateViewModel].
 * Hosts the [PlanScreen].
 */
@Composable
fun AgrUpdateContent(
    onLearnMoreClick: (String) -> Unit,
    navigator: NavController,
    analytics: AnalyticsTracker,
    viewModel: AgrUpdateViewModel = hiltViewModel()
) {
    val state = viewModel.state.collectAsState()
    // The cast throws ClassCastException if this composable is hosted by anything other than
    // AgrUpdateActivity.
    val activity = LocalContext.current as AgrUpdateActivity

    val closeScreen: () -> Unit = remember(activity) { { activity.finish() } }

    // Keyed on the State holder, not its value, so the lambda reads the latest state when called
    // without being recreated on every emission.
    val handleBack: () -> Unit = remember(state, activity, analytics, closeScreen) {
        { showUpdateDialog(activity, closeScreen, state, analytics) }
    }

    // Back is intercepted only when showUpdateDialog would not simply close the screen, that is
    // while loading (press swallowed) or with a non-current tier selected (dialog); otherwise the
    // press falls through to other handlers.
    BackHandler(
        enabled = (state.value.canProceed() && !state.value.isCurrentTierSelected()) || state.value.isLoading,
        onBack = handleBack
    )

    PlanScreens.PlanScreen(
        state = state.value,
        onBackPress = remember(state, activity, analytics, closeScreen) {
            { showUpdateDialog(activity, closeScreen, state, analytics) }
        },
        onSubmit = remember(viewModel) { viewModel::onSubmit },
        onTierChange = remember(viewModel) { viewModel::onTierChange },
        onLearnMoreClick = remember(analytics, activity, onLearnMoreClick, state) {
            AgrUpdateCallbackLambda(analytics, activity, onLearnMoreClick, state)
        },
        onRetry = remember(viewModel) { viewModel::onRetryClicked },
    )

    // The key is the current event, so the block restarts for each new, unequal event.
    LaunchedEffect(
        state.value.event,
        block = remember(state, activity, viewModel, navigator, analytics) {
            AgrUpdateSubmitCoroutine(viewModel, state, activity, navigator, analytics)
        },
    )

    val loadRequested = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(
        viewModel,
        block = remember(loadRequested, viewModel) { AgrUpdateLoadCoroutine(loadRequested, viewModel) },
    )
}

fun showUpdateDialog(
    activity: AgrUpdateActivity,
    handler: () -> Unit,
    state: State<AgrUpdateState>,
    analytics: AnalyticsTracker
) {
    // A press during loading is dropped, which is why BackHandler stays enabled in that case.
    if (state.value.isLoading) return
    if (state.value.canProceed() && !state.value.isCurrentTierSelected()) {
        // The positive button's empty action leaves the screen open; only the negative button
        // passes the close handler on, wrapped with the activity and tracker.
        activity.activityTracker.showDialog(
            title = activity.getString(R.string.empty_string),
            message = activity.getString(R.string.modify_agr_policy_warning_message),
            positiveButtonText = activity.getString(R.string.continue_string),
            onPositiveClick = {},
            negativeButtonText = activity.getString(R.string.cancel),
            negativeColor = R.color.member_detail_discard_color,
            onNegativeClick = AgrUpdateActionLambda(activity, handler, analytics),
        )
        return
    }
    // For example, when not loading and the current tier is still selected, the screen closes at
    // once without a dialog.
    handler()
}
