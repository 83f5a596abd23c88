/*
 * Renders the claim review screen from the view model's state and reruns a side effect each time
 * that state's event changes; also hides the main activity's overlay view on request. Cancel,
 * injury and submit taps go straight to the view model, while the onCancelClaim callback reaches
 * only the effect.
 */
@file:JvmName("ClaimScreens")

package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.isVisible
import app.callbacks.ClaimReviewViewModel
import app.callbacks.BankInfoEffect
import app.ui.compose.ClaimReviewContent
import app.navigation4.MainNavigator
import app.navigation2.BaseInsetsActivity as BaseActivity
import au.com.valdevan.features.main.MainActivity

@Composable
fun ClaimScreen(
    onBackPress: () -> Unit,
    onNavigateToChat: () -> Unit,
    onNavigateToContactUs: () -> Unit,
    viewModel: ClaimReviewViewModel,
    onCancelClaim: () -> Unit,
) {
    val viewState by viewModel.state.collectAsState()
    // The hosting context must be a BaseInsetsActivity, or this cast throws.
    val baseActivity = LocalContext.current as BaseActivity

    ClaimReviewContent(
        viewState = viewState,
        onBackPress = onBackPress,
        onCall = onNavigateToContactUs,
        onNavigateToChat = onNavigateToChat,
        onCancelClaim = viewModel::onCancelClaimClicked,
        onSelectWorkPlaceInjury = viewModel::onWorkPlaceInjurySelected,
        onSelectAccountType = null,
        onRemoveAccount = null,
        onSubmitClaim = viewModel::onSubmitClicked
    )

    // Keyed on the event, so the effect restarts only when a new event arrives, not on every state
    // change.
    LaunchedEffect(viewState.event) {
        BankInfoEffect(
            state = viewState,
            activity = baseActivity,
            vm = viewModel,
            onCancelClaim = onCancelClaim
        )
    }
}

fun MainNavigator.hideActivityView() {
    val mainActivity = this as MainActivity
    if (!mainActivity.isActive()) {
        mainActivity.binding.activityView?.isVisible = false
    }
}
