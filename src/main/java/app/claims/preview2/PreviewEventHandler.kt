package app.claims.preview2

/**
 * Sets only isLoading; ScanListUpdater or any error branch in validateImageSizes clears it again.
 */
internal fun showLoadingDialog(): (ClaimPreviewState) -> ClaimPreviewState {
    return { it.copy(isLoading = true) }
}

/**
 * A state update that the compiled code shares between view models; [kind] picks it. Only the kinds that the
 * build's callers run are here.
 */
class PreviewEventHandler(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        // The claim preview's document removal (DeleteDocumentErrorHandler), processing (ProcessDocumentsErrorHandler)
        // or edit (EditDocumentErrorHandler) failed: loading ends and the unknown-error alert shows (a guess, as no file
        // has the kinds: LaunchEffectHandler's ErrorType.Unknown branch, which no other event of the preview raises).
        1, 3, 9 -> (value as ClaimPreviewState).copy(isLoading = false, event = ShowError(ErrorType.Unknown))
        // The direct credit form's BSB lookup started (LookupBankCoroutine): the BSB shows as loading (a guess, as no
        // file has the kind: the form's own lookup started so).
        17 -> (value as app.selrinia.SelriNiaPaymentState).copy(bsbState = app.directdebit4.DirectDebitLoadState.Loading)
        // The direct credit form's saved account failed to load (ErrorResetCoroutine): the form shows, empty (a guess,
        // as no file has the kind: the form's own load ended so).
        18 -> (value as app.selrinia.SelriNiaPaymentState).copy(isLoading = false, isReady = true)
        // The direct credit details were saved (SaveDetailsCoroutine): the save ends and DetailsSaved is raised, on
        // which the form closes (a guess, as no file has the kind: the form's own save ended so).
        21 -> (value as app.selrinia.SelriNiaPaymentState).copy(isLoading = false, event = app.selrinia.DetailsSaved)
        // The direct credit save failed (ErrorNotifyCoroutine): the save ends and SaveFailed is raised, on which the
        // form says so (a guess, as above).
        20 -> (value as app.selrinia.SelriNiaPaymentState).copy(isLoading = false, event = app.selrinia.SaveFailed)
        // The direct credit form's save error dialog's OK (UpdateResultCollector): the dialog closes (a guess, as no
        // file has the kind: the form's own error dialog does nothing more on OK).
        14 -> (value as android.content.DialogInterface).dismiss()
        // The direct credit form's event handled (UpdateResultCollector): it is cleared, as onEventHandled does.
        15 -> (value as app.selrinia.SelriNiaPaymentState).copy(event = null)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
