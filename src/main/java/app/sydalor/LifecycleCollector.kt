/*
 * Suspends for the owner's whole life, starting the NotificationsStateCheck block each time the
 * lifecycle reaches RESUMED and cancelling it when it drops below, so the check runs again on
 * every resume.
 */
package app.sydalor

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseInsetsActivity
import e.h_2
import kotlinx.coroutines.CoroutineScope

internal suspend fun LifecycleOwner.collectLifecycle(host: BaseInsetsActivity, contentState: MutableState<MarketingPromptState>, viewModel: MarketingPromptViewModel, launcher: h_2) {
    repeatOnLifecycle(Lifecycle.State.RESUMED, NotificationsStateCheck(contentState, host, viewModel, launcher, null) as suspend CoroutineScope.() -> Unit)
}
