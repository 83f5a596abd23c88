/*
 * Turns the pending event in the claim preview state into a side effect on the activity: opening
 * the photo editor, showing an alert for an error type, starting one of three document-provider
 * launchers, or asking to confirm a deletion. The event is read from the MutableState and
 * dispatched by its type, and the view model is then updated with a ClaimDetailPredicates
 * function.
 */
package app.claims.preview2

import app.ui.callbacks.DeleteDocumentAction
import app.claims.detail.ClaimDetailPredicates
import app.ui4.ClaimSummaryAction
import app.ui2.SubmitClaimAlerts as SubmitClaimScreenKt
import app.refresh.ClaimUrisSelectedResult as ActionHandler
import app.navigation2.BaseInsetsActivity
import app.navigation2.StateViewModel
import app.claims.ui.ScanType
import au.com.valdevan.R
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

/**
 * Handles the pending event of the preview state, then clears it.
 */
fun launchEffectHandler(state: androidx.compose.runtime.MutableState<ClaimPreviewState>,
                        activityResultLauncher: (ActionHandler) -> Unit,
                        activityResultLauncher2: (ActionHandler) -> Unit,
                        activityResultLauncher3: (ActionHandler) -> Unit,
                        launchPhotoEditor: (ImageScanV2, ClaimSummaryAction) -> Unit,
                        baseInsets: BaseInsetsActivity,
                        eventQueue: ClaimPreviewViewModel) {
    // The elvis return leaves at once when event is null, so the view model update at the end is
    // skipped when nothing is pending.
    when (val value = state.value.event ?: return) {
        is LaunchPhotoEditor -> launchPhotoEditor(value.imageScan, value.documentEditedResult)
        is ShowError -> when (value.errorType) {
            // Each error type maps to a title and message string; MaxPageCountExceeded and
            // PdfUnknown share the PDF title, and Unknown shows only a title with a null message.
            ErrorType.IndividualFileSizeExceeded -> {
                SubmitClaimScreenKt.showAlert(baseInsets, baseInsets.getString(R.string.claim_preview_file_size_title),
                    baseInsets.getString(R.string.claim_preview_file_size_message))
            }
            ErrorType.TotalFileSizeExceeded -> {
                SubmitClaimScreenKt.showAlert(baseInsets, baseInsets.getString(R.string.claim_preview_total_size_title),
                    baseInsets.getString(R.string.claim_preview_total_size_message))
            }
            ErrorType.MaxPageCountExceeded -> {
                SubmitClaimScreenKt.showAlert(baseInsets, baseInsets.getString(R.string.claim_preview_pdf_title),
                    baseInsets.getString(R.string.claim_preview_page_count_message))
            }
            ErrorType.DocumentAdditionError -> {
                SubmitClaimScreenKt.showAlert(baseInsets, baseInsets.getString(R.string.claim_preview_document_addition_title),
                    baseInsets.getString(R.string.claim_preview_document_addition_message))
            }
            ErrorType.PdfUnknown -> {
                SubmitClaimScreenKt.showAlert(baseInsets, baseInsets.getString(R.string.claim_preview_pdf_title),
                    baseInsets.getString(R.string.claim_preview_pdf_unknown_message))
            }
            ErrorType.Unknown -> {
                SubmitClaimScreenKt.showAlert(baseInsets, baseInsets.getString(R.string.error_dialog_title), null)
            }
        }
        is LaunchDocumentProvider -> when (value.source.ordinal) {
            0 -> activityResultLauncher.invoke(value.claimUrisSelectedResult)
            1 -> activityResultLauncher2.invoke(value.claimUrisSelectedResult)
            2 -> activityResultLauncher3.invoke(value.claimUrisSelectedResult)
            else -> throw NoWhenBranchMatchedException()
        }
        is GenericError -> {
            // The confirmation alert gets a DeleteDocumentAction built from the view model and
            // this event, passed after the cancel and delete button labels.
            val callback = DeleteDocumentAction(eventQueue, value)
            SubmitClaimScreenKt.showAlert(baseInsets,
                baseInsets.getString(R.string.claim_preview_delete_title),
                baseInsets.getString(R.string.claim_preview_delete_message),
                baseInsets.getString(R.string.claim_preview_delete_cancel),
                baseInsets.getString(R.string.claim_preview_delete),
                callback)
        }

    }
    // Reached for every non-null event once its branch has run, including the branches that only
    // show a dialog.
    eventQueue.update(ClaimDetailPredicates(29) as (ClaimPreviewState) -> ClaimPreviewState)
}
