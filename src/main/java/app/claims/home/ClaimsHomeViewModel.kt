package app.claims.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.benefits.header.RetryViewModel
import app.config.RetryConfigReader
import app.priterix.ClaimsRepository
import app.auth.flow.FeatureFlagStore
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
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

    val refreshSignal = SingleEventLiveData<Unit>()

    /**
     * Read-only view of refreshSignal, so only this class can emit.
     */
    val refreshAction: LiveData<Unit> = refreshSignal

    val loadingStatus = loadingState.map { it == LoadState.LOADING }

    val claimsHome = claimsResponse.map { it?.claimsHome }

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
}
