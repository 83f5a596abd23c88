/*
 * Calls the view model's refresh each time the lifecycle reaches RESUMED; repeatOnLifecycle
 * cancels the block when the lifecycle drops below that state.
 */
package app.notifications.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class RefreshOnResumeCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: NotificationSettingsViewModel
) {
    suspend fun repeatOnResume() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.refresh()
        }
    }
}
