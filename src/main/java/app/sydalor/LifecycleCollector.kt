package app.sydalor

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.PushPreferenceView

internal suspend fun LifecycleOwner.collectLifecycle(preferences: PushPreferenceView, contentState: State<MarketingPromptState>, viewModel: MarketingPromptViewModel, launcher: ActivityResultLauncher<String>) {
    // Suspends until the owner is destroyed. The check restarts on every resume and is cancelled
    // when the owner drops below RESUMED.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        NotificationsStateCheck(preferences, contentState, viewModel, launcher)
    }
}
