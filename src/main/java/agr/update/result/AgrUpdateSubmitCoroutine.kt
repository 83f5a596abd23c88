package agr.update.result

import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.UiActionFunction
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity
import continuation.Completion
import coroutines.TaskScope
import app.dialog.DialogManager
import app.selrinia.CallbackDispatcher
import app.benefits.header.AnalyticsTracker
import state.ObservableValue
import suspension.SuspendLambda2

/**
 * Reacts to the AGR update screen's pending update state.
 */
class AgrUpdateSubmitCoroutine(
    val viewModel: AgrUpdateViewModel,
    val uiState: ObservableValue,
    val activity: AgrUpdateActivity,
    val dispatcher: CallbackDispatcher,
    val analytics: AnalyticsTracker,
    completion: Completion?
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Each run gets a fresh instance bound to the new completion.
     */
    override fun create(p1: Any?, p2: Completion?): Completion {
        return AgrUpdateSubmitCoroutine(viewModel, uiState, activity, dispatcher, analytics, p2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Completion?) as AgrUpdateSubmitCoroutine).invokeSuspend(Unit)
    }

    /**
     * Runs once per update state; the state is reset at the end whichever branch ran, even when no
     * update is pending.
     */
    override fun invokeSuspend(p1: Any?): Any? {
        val updateState = (uiState.value as ViewHolder).updateState
        if (updateState != null) {
            val equals = updateState == AppAlertMessage
            val activity = this.activity
            if (equals) {
                // Confirming runs kind 0 of LambdaDispatcher: the view model is told first, then
                // the dialog is dismissed.
                activity.activityTracker.showDialog(activity.getString(2132017227), activity.getString(2132018175), activity.getString(2132017217), null, LambdaDispatcher(0, viewModel))
            } else if (updateState == NoOpState) {
                val dialogs = activity.activityTracker
                val string = activity.getString(2132017227)
                val message = activity.getString(2132018176)
                dialogs.showDialog(string, message)
            } else if (updateState is UpdateRebateTierSuccess) {
                val resultData = updateState.screenData
                val action = ToResultAction(resultData)
                dispatcher.dispatch(action)
            } else {
                // Any other state type throws rather than being silently ignored.
                if (updateState !is ErrorMessageState) {
                    throw NoWhenBranchMatchedException()
                }
                val screen = AnalyticsScreen.AGR_UPDATE
                // An error only records an analytics event; no dialog is shown.
                AnalyticsTracker.trackScreenEvent(analytics, "submit_changes", null, null, activity, screen, 6)
            }
        }
        viewModel.setState(UiActionFunction(18))
        return Unit
    }
}
