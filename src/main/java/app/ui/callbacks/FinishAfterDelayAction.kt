package app.ui.callbacks

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

class FinishAfterDelayAction(
    private val controller: FocusManager,
    private val activity: Activity,
    private val visibleState: MutableState<Boolean>,
) {
    /**
     * Finishes the activity after a transition; when the state is set, first clears the focus
     * (which hides the keyboard) and waits 300 ms.
     */
    suspend operator fun invoke() {
        // When the state is false the activity finishes at once, without clearing the focus
        // or waiting.
        if (visibleState.value) {
            controller.clearFocus()
            delay(300L)
        }
        activity.finishAfterTransition()
    }
}
