package app.card.policy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Couples one lifecycle owner to one OrderCardMemberViewModel: each start runs EventSendCoroutine, each resume
 * OrderSelectionTrackingCoroutine.
 */
class LifecycleStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: OrderCardMemberViewModel
) {
    // Runs the STARTED block and the RESUMED block side by side.
    suspend fun collect() {
        coroutineScope {
            launch {
                lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                    // The collection is cancelled when the owner falls below STARTED and relaunched on the
                    // next start.
                    (EventSendCoroutine(viewModel, null) as suspend (CoroutineScope) -> Any?).invoke(this)
                }
            }

            launch {
                lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                    (OrderSelectionTrackingCoroutine(viewModel, null) as suspend (CoroutineScope) -> Any?).invoke(this)
                }
            }
        }
    }
}
