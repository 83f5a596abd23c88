package app.card.policy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Couples one lifecycle owner to one OrderCardMemberViewModel: each start runs EventSendCoroutine, each resume
 * OrderSelectionTrackingCoroutine.
 */
class LifecycleStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: OrderCardMemberViewModel
) {
    // Runs the STARTED block first and the RESUMED block only after it returns.
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            // The collection is cancelled when the owner falls below STARTED and relaunched on the
            // next start.
            (EventSendCoroutine(viewModel, null) as suspend (CoroutineScope) -> Any?).invoke(this)
        }

        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            (OrderSelectionTrackingCoroutine(viewModel, null) as suspend (CoroutineScope) -> Any?).invoke(this)
        }
    }
}
