package app.claims.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import app.benefits.header.HeaderItem
import app.benefits.header.LoadState
import app.benefits.header.RetryViewModel
import app.config.RetryConfigReader
import app.priterix.ClaimsRepository
import app.auth.flow.FeatureFlagStore
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimsHomeResponse

class ClaimsHomeViewModel(
    val claimsRepo: ClaimsRepository,
    androidResource: AndroidResources,
    featureToggles: FeatureFlagStore,
    retryConfigProvider: RetryConfigReader
) : RetryViewModel(androidResource, retryConfigProvider) {

    /**
     * Starts as LOADING, so loadingStatus is true before the first load finishes.
     */
    val loadingState = MutableLiveData(LoadState.LOADING)

    val claimsResponse = MutableLiveData<ClaimsHomeResponse>()

    val refreshSignal = SingleEventLiveData<Action>()

    /**
     * Read-only view of refreshSignal, so only this class can emit.
     */
    val refreshAction: LiveData<Action> = refreshSignal

    val loadingStatus = loadingState.map { it == LoadState.LOADING }

    val claimsHome = claimsResponse.map { ClaimsLandingStateMapper(this, 2)(it) as List<Any> }

    /** The landing's header (the response's heading, else the page title). */
    val header = claimsResponse.map { ClaimsLandingStateMapper(this, 1)(it) as HeaderItem }

    /** The new claim button's action (the bottom float's first link): its displayName is the button's text. */
    val fabAction = claimsResponse.map<ClaimsHomeResponse?, Action?> { it?.sections?.bottomFloat?.layout?.detailLinks?.firstOrNull() }

    /**
     * A missing response or source maps to UNKNOWN.
     */
    val claimsSource = claimsResponse.map {
        it?.contentSource ?: ContentSource.UNKNOWN
    }

    val featureFlag = claimsSource.map { contentSource ->
        contentSource?.let { featureToggles.isEnabled(Feature.fromSource(it)) }
    }

    /**
     * A null response counts as an error, the same as a failed network response.
     */
    val showError = claimsResponse.map {
        it == null || !it.isSuccessfulNetwork
    }

    val showContent = loadingState.map { it == LoadState.READY }

    val showEmpty = loadingState.map { it == LoadState.EMPTY }

    /**
     * True only for ERROR; EMPTY and READY both give false.
     */
    val retryEvent = loadingState.map { it == LoadState.ERROR }

    /** The screen's strings (the landing header's copy). */
    val stringProvider get() = androidResource

    /** Screens the landing opens, one event each. */
    val navigationEvent = SingleEventLiveData<NavDirections>()

    /** Messages the landing shows once in a snackbar. */
    val errorMessage = SingleEventLiveData<String>()

    /** Asks the list to scroll back to its first row. */
    val scrollToTop = SingleEventLiveData<Unit>()

    /** The help button's taps, one event each, for the screen's host to open help. */
    val helpEvent = SingleEventLiveData<Unit>()

    fun onHelpClicked() {
        helpEvent.value = Unit
    }

    /** The claims the landing's rows open, one event each. */
    val claimClicked = SingleEventLiveData<Any>()

    fun onClaimClicked(claim: Any) {
        claimClicked.value = claim
    }

    /** Each view creation: the cached claims home when there is one, else a fetch, with the loader shown. */
    fun fetchClaimsOnResume() = load(ClaimsHomeLoader(false, this, true))

    /** A pull to refresh: always a fetch; the loader is shown only when [showLoader]. */
    fun refreshPendingClaims(showLoader: Boolean) = load(ClaimsHomeLoader(!showLoader, this, false))

    private fun load(loader: ClaimsHomeLoader) =
        launchRetry(loader::load, null) { loadingState.value = LoadState.ERROR }
}
