package app.directdebit3

/** The review's submit has started: submitEnabled turns false until it ends. */
internal class SubmittingReducer : (DirectDebitReviewState) -> DirectDebitReviewState {
    override fun invoke(state: DirectDebitReviewState) = state.copy(isSubmitting = true)
}

/** The server's answer to the submit: the submit ends and its result is shown (ShowResult). */
internal class ConfirmationScreenStateReducer(private val response: au.com.valdevan.domain.model.ResultResponseData) : (DirectDebitReviewState) -> DirectDebitReviewState {
    override fun invoke(state: DirectDebitReviewState) = state.copy(isSubmitting = false, event = ShowResult(response))
}
