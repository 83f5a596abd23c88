package agr.update.result

import androidx.lifecycle.viewModelScope
import app.agr.AgrRepository
import app.navigation2.StateViewModel
import app.remote.content.PaymentRepository
import app.ui2.launchCatching
import au.com.valdevan.domain.model.UiActionFunction
import timber.log.Timber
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
    /** The submit button: ignored while loading (DirectDebitActionRunner kind 8); a failure sends kind 25, the retry dialog. */
    fun onSubmit() {
        if (state.value.isLoading) return
        sendAction(UiActionFunction(20))
        viewModelScope.launchCatching(
            block = { LoadResultSuspend(this).invoke() },
            onError = { Timber.e(it, "Error updating the rebate tier"); sendAction(UiActionFunction(25)) },
        )
    }

    /** A tier picked: another than the current one fetches its premium; the current one needs none. */
    fun onTierChange(tierId: String) {
        setState { copy(selectedTier = tierId, premiumInfo = null) }
        if (!state.value.isCurrentTierSelected()) reload() else { loadJob?.cancel(); sendAction(UiActionFunction(21)) }
    }

    /** The error's retry (DirectDebitActionRunner kind 9). */
    fun onRetryClicked() = checkAndLoad()

    /** The failed submit's dialog: its retry button submits again. */
    fun onDialogConfirmed() = onSubmit()
}
