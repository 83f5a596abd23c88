/*
 * Each time the owner reaches RESUMED, runs ScheduleUpdateCoroutine for the view model, cancels it
 * on leaving that state, and suspends until destroyed.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun collectLifecycleState(
    lifecycleOwner: LifecycleOwner,
    viewModel: PriteRixViewModel2
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, ScheduleUpdateCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
}
