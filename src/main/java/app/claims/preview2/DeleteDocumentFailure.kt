package app.claims.preview2

/**
 * PreviewEventHandler's kind 1, which DeleteDocumentErrorHandler posts when a document's removal fails: it clears
 * isLoading and shows the unknown-error alert (LaunchEffectHandler's ErrorType.Unknown branch, which no other event
 * of the preview raises), as the failed edit does (EditDocumentFailure, kind 9).
 */
object DeleteDocumentFailure : (ClaimPreviewState) -> ClaimPreviewState {
    override fun invoke(state: ClaimPreviewState) = state.copy(isLoading = false, event = ShowError(ErrorType.Unknown))
}
