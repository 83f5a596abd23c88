package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.claims.preview2.ClaimPreviewViewModel
import app.claims.preview2.DeleteDocumentErrorHandler
import app.claims.preview2.GenericError
import app.claims.preview2.RemoveImageScanAction
import app.ui2.CoroutineLauncher

/**
 * The confirm button of the claim preview's delete alert: removes the scan at the event's code in the
 * view model scope; a failure goes to DeleteDocumentErrorHandler (ActionHandlerFunction kind 14).
 */
class DeleteDocumentAction(val viewModel: ClaimPreviewViewModel, val event: GenericError) : (Any?) -> Any? {
    override fun invoke(dialog: Any?): Any? {
        CoroutineLauncher.launchCatching(
            viewModel.viewModelScope,
            null,
            DeleteDocumentErrorHandler(viewModel, null) as suspend (Exception) -> Unit,
            { (RemoveImageScanAction(viewModel, event.code, null) as suspend () -> Unit)() },
            1
        )
        return Unit
    }
}
