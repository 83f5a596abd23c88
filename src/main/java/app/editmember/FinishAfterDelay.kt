package app.editmember

import android.app.Activity
import d0.Z_2
import kotlinx.coroutines.delay
import focus.i_2

suspend fun finishAfterDelay(
    presenter: i_2,
    activity: Activity,
    shouldFinish: Z_2<Boolean>,
) {
    if (shouldFinish.value) {
        presenter.a()
        // The 300 ms pause runs only on this branch; otherwise the activity finishes at once.
        delay(300L)
    }

    // Reached in both cases, after the pause when there is one.
    activity.finishAfterTransition()
}
