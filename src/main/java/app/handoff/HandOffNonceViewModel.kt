package app.handoff

import androidx.lifecycle.viewModelScope
import app.navigation2.StateViewModel
import app.refresh.RefreshManager
import kotlinx.coroutines.launch

class HandOffNonceViewModel(
    private val backgroundServiceHelper: RefreshManager
) : StateViewModel<HandOffNonceLoadingState>(HandOffNonceLoadingState(null)) {

    /**
     * Runs once per view model. With no job, the event is set at once; join also returns after
     * cancellation.
     */
    init {
        viewModelScope.launch {
            // Wait for a running job, if any, before emitting the event
            backgroundServiceHelper.handOffNonceService.job?.join()
            update { it.copy(event = HandOffNonceReady) }
        }
    }
}
