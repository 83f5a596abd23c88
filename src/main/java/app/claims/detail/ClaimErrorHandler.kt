package app.claims.detail

import app.benefits.header.LoadState

// After the last failed attempt the claim detail shows its error state.
class ClaimErrorHandler(private val viewModel: ClaimViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(p1: Exception) {
        viewModel.loadingState.postValue(LoadState.ERROR)
    }
}
