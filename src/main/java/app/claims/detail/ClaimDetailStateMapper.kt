package app.claims.detail

import app.benefits.header.LoadState
import au.com.valdevan.domain.model.ClaimDetailResponse

// kind 0 marks the load as failed, any other value tells whether loaded sections are available
class ClaimDetailStateMapper(private val viewModel: ClaimViewModel, private val kind: Int) : (Any?) -> Any {
    override operator fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            viewModel.loadingState.postValue(LoadState.ERROR)
            Unit
        }
        else -> when (it as LoadState) {
            // True only when READY with at least one section; a null response or null sections
            // give false.
            LoadState.READY -> (viewModel.claimUrlState.value as ClaimDetailResponse?)?.sections?.isNotEmpty() == true
            else -> false
        }
    }
}
