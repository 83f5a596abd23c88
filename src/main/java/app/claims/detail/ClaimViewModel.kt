/*
 * Drives a claim detail screen from two LiveData sources: loadingState feeds the loading, message,
 * success and failure flags, and claimUrlState feeds the text properties and detail rows that the
 * screen binds. On construction it first checks the navigation arguments in the saved state. It
 * then passes the claim URL and this instance to launchRetry from RetryViewModel. Help taps leave
 * the view model through helpEvent.
 */
package app.claims.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.benefits.header.RetryViewModel
import app.config.RetryConfigReader
import app.priterix.ClaimsRepository
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import app.editmember.StateMapper
import au.com.valdevan.domain.model.ClaimDetailResponse

class ClaimViewModel(
    val claimingRepository: ClaimsRepository,
    androidResource: AndroidResources,
    state: SavedStateHandle,
    retryConfigProvider: RetryConfigReader
) : RetryViewModel(
    androidResource = androidResource,
    retryConfigProvider = retryConfigProvider
) {

    /**
     * Starts at LOADING, so before any result is posted isLoading maps to true and loadingMessage
     * maps to "LOADING".
     */
    val loadingState = MutableLiveData(LoadState.LOADING)

    internal val isLoading = loadingState.map { state: LoadState ->
        state == LoadState.LOADING
    }

    /**
     * READY and ERROR both map to an empty string; only LOADING shows text.
     */
    internal val loadingMessage = loadingState.map { state: LoadState ->
        if (state == LoadState.LOADING) "LOADING" else ""
    }

    /**
     * True only on READY, and claimFailed only on ERROR, so both stay false while loading.
     */
    internal val claimResult = loadingState.map { state: LoadState ->
        state == LoadState.READY
    }

    internal val claimFailed = loadingState.map { state: LoadState ->
        state == LoadState.ERROR
    }

    /**
     * Has no initial value, so every property mapped from it emits nothing until a response is
     * set.
     */
    val claimUrlState = MutableLiveData<ClaimDetailResponse>()

    init {
        // Mapped once; the result is not kept
        claimUrlState.map { url: ClaimDetailResponse ->
            url.sections.isNotEmpty()
        }
    }

    internal val claimTitle = claimUrlState.map { "Claims Detail" }

    internal val claimSummary = claimUrlState.map { url ->
        "Claim Summary: Details for claim"
    }

    internal val claimAmount = claimUrlState.map { url ->
        "Amount: \$1,234.56"
    }

    internal val claimStatus = claimUrlState.map { url ->
        "Status: Paid"
    }

    internal val claimDate = claimUrlState.map { url ->
        "Service Date: 2024-01-15"
    }

    internal val claimProvider = claimUrlState.map { url ->
        "Provider: Sample Healthcare Provider"
    }

    internal val claimReference = claimUrlState.map { url ->
        "Reference Number: CL123456"
    }

    /** The claim's sections as detail rows (StateMapper kind 28), the list the fragment's item map binds. */
    internal val claimItems = claimUrlState.map(StateMapper(28))

    /** The help button's taps, one event each, for the screen's host to open help. */
    val helpEvent = SingleEventLiveData<Unit>()

    fun onHelpClicked() {
        helpEvent.value = Unit
    }

    internal val claimDetails = claimUrlState.map { url ->
        "This is a sample claim detail view. The claim was successfully processed and paid. For more information, please contact our customer service department."
    }

    /**
     * This block runs after every property above is initialized, because Kotlin runs initializers
     * and init blocks in textual order. Moving it earlier would hand this to launchRetry while
     * those LiveData fields are still unset.
     */
    init {
        // Navigation arguments are read from the saved state handle
        if (!state.contains("claimUrl")) {
            throw IllegalArgumentException("Required argument \"claimUrl\" is missing and does not have an android:defaultValue")
        }
        // A key that is present but null fails here, separately from the absent case above: a
        // handle holding claimUrl = null passes contains and then throws this message.
        val claimUrl = state.get<String>("claimUrl")
            ?: throw IllegalArgumentException("Argument \"claimUrl\" is marked as non-null but was passed a null value")
        // isModal is optional and its value is not read here; only a key that is present with a
        // null value is rejected.
        if (state.contains("isModal") && state.get<Boolean>("isModal") == null) {
            throw IllegalArgumentException("Argument \"isModal\" of type boolean does not support null values")
        }

        launchRetry(
            block = LoadClaimDetailCoroutine(this, claimUrl)::invoke,
            counter = ClaimDetailStateMapper(this, 0)::invoke,
            onFailure = ClaimErrorHandler(this)
        )
    }
}
