/*
 * Reacts to the one-shot event held in the AGR update state. A failed submit shows an error dialog
 * whose retry button calls onDialogConfirmed. A failed premium fetch shows a plain error dialog. A
 * success navigates to the result screen with its data, and a started submit is only tracked in
 * analytics. After handling an event, or when there is none, it sends UiActionFunction(18) to the
 * view model.
 */
package agr.update.result

import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.UiActionFunction
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity
// The state's events under the names read here: ButtonData is a failed submit (its dialog retries), ClickLambda a
// failed premium fetch, MessageEvent a submit that started (only tracked).
import agrupdate.ButtonData as AppAlertMessage
import agrupdate.ClickLambda as NoOpState
import agrupdate.MessageEvent as ErrorMessageState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.dialog.DialogManager
import androidx.navigation.NavController as CallbackDispatcher
import app.benefits.header.AnalyticsTracker

/**
 * Reacts to the AGR update screen's pending update state.
 */
class AgrUpdateSubmitCoroutine(
    val viewModel: AgrUpdateViewModel,
    val uiState: State<AgrUpdateState>,
    val activity: AgrUpdateActivity,
    val dispatcher: CallbackDispatcher,
    val analytics: AnalyticsTracker,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The event is read once from uiState on entry, so a change
     * made during this call is seen only on a later invocation.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val updateState = uiState.value.event
        if (updateState != null) {
            val equals = updateState == AppAlertMessage
            val activity = this.activity
            if (equals) {
                // The confirm lambda calls onDialogConfirmed before dismissing, so the retry
                // starts even if dismissing fails to close anything.
                activity.activityTracker.showDialog(activity.getString(R.string.error_dialog_title), activity.getString(R.string.agr_update_submit_error), activity.getString(R.string.retry_error_button), null, { viewModel.onDialogConfirmed(); it.dismiss() })
            } else if (updateState == NoOpState) {
                val dialogs = activity.activityTracker
                val string = activity.getString(R.string.error_dialog_title)
                val message = activity.getString(R.string.agr_update_premium_error)
                dialogs.showDialog(string, message)
            } else if (updateState is UpdateRebateTierSuccess) {
                val resultData = updateState.screenData
                val action = ToResultAction(resultData)
                dispatcher.navigate(action)
            } else {
                if (updateState !is ErrorMessageState) {
                    // Any other event type throws here, which also skips the action sent below, so
                    // a new event class needs its own branch.
                    throw NoWhenBranchMatchedException()
                }
                val screen = AnalyticsScreen.AGR_UPDATE
                analytics.trackEvent("submit_changes", context = activity, screen = screen)
            }
        }
        // Reached after each handled event and also when the event is null.
        viewModel.sendAction(UiActionFunction(18))
        return Unit
    }
}
