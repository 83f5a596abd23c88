package app.card.policy

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Couples one lifecycle owner to the events flow of one OrderCardMemberViewModel.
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
            viewModel.events.onEach(::EventSendCoroutine).launchIn(this)
        }

        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            viewModel.events.onEach(::OrderSelectionTrackingCoroutine).launchIn(this)
        }
    }
}
