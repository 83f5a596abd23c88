/*
 * Runs the suspend block each time the owner reaches RESUMED and cancels it whenever the lifecycle
 * drops below that state.
 */
package app.ui.cards2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleResumeCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val block: suspend () -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends the caller until the lifecycle is destroyed and restarts the block on every
        // resume.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block()
        }
    }
}
