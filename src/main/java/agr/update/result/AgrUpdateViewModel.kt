package agr.update.result

import androidx.lifecycle.viewModelScope
import app.agr.AgrRepository
import app.navigation2.StateViewModel
import app.remote.content.PaymentRepository
import app.ui2.launchCatching
import kotlinx.coroutines.Job

class AgrUpdateViewModel(
    val repo: AgrRepository,
    val paymentRepo: PaymentRepository,

    ) : StateViewModel<AgrUpdateState>(
    AgrUpdateState(
        loadingTiers = false,
        loadingData = false,
        tierResponse = null,
        submitting = false,
        selectedTier = null,
        resultData = null,
        openDialog = false,
        dialogData = null,
        ),
) {



    var loadJob: Job? = null

    fun checkAndLoad() {
        // Ignores repeat calls while a tier fetch is already running.
        if (state.value.loadingTiers) return
        // Set before launching, so a second call that arrives before the fetch starts is still
        // ignored.
        setState { copy(loadingTiers = true) }
        viewModelScope.launchCatching(
            block = FetchTiers(
                viewModel = this@AgrUpdateViewModel
            ),
            onError = AgrUpdateFailureHandler(this),
        )
    }

    fun reload() {
        setState { copy(loadingData= true) }
        // Drops any earlier premium-info load so that only the newest one can write its result to
        // state.
        loadJob?.cancel()
        loadJob = viewModelScope.launchCatching(block = FetchPremiumInfo(viewModel = this), onError = PremiumInfoFailureHandler(this))
    }
}
