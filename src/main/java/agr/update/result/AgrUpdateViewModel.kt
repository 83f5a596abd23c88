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
        isLoading = false,
        isFetchingPremium = false,
        tierData = null,
        isReady = false,
        selectedTier = null,
        event = null,
        showError = false,
        premiumInfo = null,
        ),
) {



    var loadJob: Job? = null

    fun checkAndLoad() {
        // Ignores repeat calls while a tier fetch is already running.
        if (state.value.isLoading) return
        // Set before launching, so a second call that arrives before the fetch starts is still
        // ignored.
        setState { copy(isLoading = true) }
        viewModelScope.launchCatching(
            block = { fetchTiers() },
            onError = AgrUpdateFailureHandler(this, null) as suspend (Exception) -> Unit,
        )
    }

    fun reload() {
        setState { copy(isFetchingPremium = true) }
        // Drops any earlier premium-info load so that only the newest one can write its result to
        // state.
        loadJob?.cancel()
        loadJob = viewModelScope.launchCatching(block = { fetchPremiumInfo() }, onError = PremiumInfoFailureHandler(this, null) as suspend (Exception) -> Unit)
    }
}
