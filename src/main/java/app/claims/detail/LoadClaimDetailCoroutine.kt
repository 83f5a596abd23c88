/*
 * Fetches claim details for one URL and reports progress through the view model's live data. It
 * posts LOADING first, then posts the response followed by READY, or posts ERROR when the
 * repository returns null.
 */
package app.claims.detail

import app.benefits.header.LoadState
import au.com.valdevan.domain.model.ClaimDetailResponse

class LoadClaimDetailCoroutine(
    private val viewModel: ClaimViewModel,
    private val claimUrl: String
) {
    suspend operator fun invoke() {
        viewModel.loadingState.postValue(LoadState.LOADING)
        // If fetchClaimDetails throws, the exception propagates and LOADING stays as the last
        // posted state.
        val response = viewModel.claimingRepository.fetchClaimDetails(claimUrl) as ClaimDetailResponse?
        if (response != null) {
            // The response is posted before READY, so it is queued ahead of the ready signal.
            viewModel.claimUrlState.postValue(response)
            viewModel.loadingState.postValue(LoadState.READY)
        } else {
            viewModel.loadingState.postValue(LoadState.ERROR)
        }
    }
}
