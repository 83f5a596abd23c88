package app.claims.preview2

/**
 * PreviewEventHandler's kind 3, which ProcessDocumentsErrorHandler posts when the picked documents can't be processed
 * (the image and PDF checks throw): it clears isLoading and shows the unknown-error alert (LaunchEffectHandler's
 * ErrorType.Unknown branch, which no other event of the preview raises), as the failed edit does (EditDocumentFailure,
 * kind 9).
 */
object ProcessDocumentsFailure : (ClaimPreviewState) -> ClaimPreviewState {
    override fun invoke(state: ClaimPreviewState) = state.copy(isLoading = false, event = ShowError(ErrorType.Unknown))
}
