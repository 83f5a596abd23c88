package app.claims.preview2

/** PreviewEventHandler's kind 9: an edit that failed clears isLoading and shows the unknown-error alert. */
object EditDocumentFailure : (ClaimPreviewState) -> ClaimPreviewState {
    override fun invoke(state: ClaimPreviewState) = state.copy(isLoading = false, event = ShowError(ErrorType.Unknown))
}
