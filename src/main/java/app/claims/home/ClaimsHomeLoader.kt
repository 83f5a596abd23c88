/*
 * Loads the claims home for ClaimsHomeViewModel. It can mark the screen as loading, takes the
 * repository's cached response or fetches a new one, publishes it, and then marks the screen
 * ready.
 */
package app.claims.home

import app.benefits.header.LoadState

internal class ClaimsHomeLoader(
    val skipLoadingState: Boolean,
    val viewModel: ClaimsHomeViewModel,
    val useCache: Boolean
) {
    suspend fun load() {
        if (!skipLoadingState) {
            viewModel.loadingState.value = LoadState.LOADING
        }

        val claimsResponse = if (!useCache) {
            viewModel.claimsRepo.fetchClaimsHome()
        } else {
            // With useCache set, a null cached value falls back to a fetch.
            viewModel.claimsRepo.claimsHome ?: viewModel.claimsRepo.fetchClaimsHome()
        }

        viewModel.claimsResponse.value = claimsResponse

        viewModel.loadingState.value = LoadState.READY
    }
}
