/*
 * Wraps the exception in a Failure and runs validateImageSizes in the view model's scope, which
 * picks the error event; exceptions from it go to ProcessDocumentsErrorHandler.
 */
package app.claims.preview2

import app.ui.Failure
import app.ui2.CoroutineLauncher
import androidx.lifecycle.viewModelScope

internal suspend fun imageLoadFailure(
    ex: Exception,
    presenter: ClaimPreviewViewModel
) {
    val event = Failure(ex)
    CoroutineLauncher.launchCatching(presenter.viewModelScope, null, ProcessDocumentsErrorHandler(presenter, null) as suspend (Exception) -> Unit, {
        validateImageSizes(event, presenter)
    }, 1)
}
