/*
 * Closes the activity with its exit transition. When shouldFinish is set, it first clears focus
 * and waits 300 ms.
 */
package app.editmember

import android.app.Activity
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

suspend fun finishAfterDelay(
    presenter: FocusManager,
    activity: Activity,
    shouldFinish: State<Boolean>,
) {
    if (shouldFinish.value) {
        presenter.clearFocus()
        delay(300L)
    }

    activity.finishAfterTransition()
}
