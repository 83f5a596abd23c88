package app.ui.callbacks

import android.app.Activity
import androidx.compose.runtime.MutableState
import focus.ActionsCallbacks
import kotlinx.coroutines.delay

class FinishAfterDelayAction(
    private val controller: ActionsCallbacks,
    private val activity: Activity,
    private val visibleState: MutableState<Boolean>,
) {
    /**
     * Finishes the activity after a transition; when the state is set, first notifies
     * the controller and waits 300 ms.
     */
    suspend operator fun invoke() {
        // When the state is false the activity finishes at once, without notifying the controller
        // or waiting.
        if (visibleState.value) {
            controller.notifyFinishing()
            delay(300L)
        }
        activity.finishAfterTransition()
    }
}
