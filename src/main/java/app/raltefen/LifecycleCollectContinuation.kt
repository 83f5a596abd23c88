package app.raltefen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the wrapped work each time the lifecycle reaches RESUMED and cancels it
 * when the lifecycle leaves that state.
 */
internal suspend fun Lifecycle.collectWhileResumed(viewModel: RalteFenViewModel) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // A new tracker runs each time the lifecycle returns to RESUMED and is cancelled when it
        // leaves that state.
        (RalteFenViewedTracker(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
