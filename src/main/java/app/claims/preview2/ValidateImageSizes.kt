/*
 * Turns a document-loading result into preview state. New scans from a Success are size-checked
 * against the submit cap, first alone and then with the scans already held; if they fit, they are
 * blur-marked, stored and republished. A Failure becomes an error event chosen by its exception
 * type, and each error path clears loading.
 */
package app.claims.preview2

import app.benefits.header.PdfLoadException
import app.benefits.header.PdfTooManyPagesException
import app.ui.BaseState
import app.ui.Failure
import app.ui.Success
import app.ui2.asyncCatching
import androidx.lifecycle.viewModelScope
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

internal suspend fun validateImageSizes(result: BaseState, presenter: ClaimPreviewViewModel) {
    when (result) {
        is Success<*> -> {
            val scans = result.value as List<ImageScanV2>
            // The cap comes from the repository's submit capability, or 15360000 when none is
            // returned.
            val remainingSize = presenter.repo.getSubmitCapability()?.maxTotalSize ?: 15360000L
            val newSizeTotal = scans.sumOf { it.size }
            val overallSizeTotal = presenter.preScannedImages().orEmpty().sumOf { it.size }

            when {
                // Checked first, so a batch over the cap on its own reports this error even though
                // the total also exceeds it. Example: cap 100, new 60, held 50 gives 110, the
                // total-size error.
                newSizeTotal > remainingSize -> presenter.setState {
                    copy(isLoading = false, event = ShowError(ErrorType.IndividualFileSizeExceeded))
                }
                newSizeTotal + overallSizeTotal > remainingSize -> presenter.setState {
                    copy(isLoading = false, event = ShowError(ErrorType.TotalFileSizeExceeded))
                }
                else -> {
                    val errorHandler = OcrErrorHandler(presenter, scans, null) as suspend (Throwable) -> Unit
                    // A failure inside goes to OcrErrorHandler; a null result skips
                    // onImagesScanned, but the list is still republished.
                    val scannedImages = asyncCatching(presenter.viewModelScope, onError = errorHandler) {
                        presenter.markBlurredImages(scans)
                    }.await()
                    scannedImages?.let { presenter.onImagesScanned(it) }
                    val scanned = presenter.preScannedImages()
                    presenter.setState(ScanListUpdater(scanned))
                }
            }
        }

        is Failure -> {
            when (result.failure) {
                is PdfTooManyPagesException -> presenter.setState {
                    copy(isLoading = false, event = ShowError(ErrorType.MaxPageCountExceeded))
                }
                is PdfLoadException -> presenter.setState {
                    copy(isLoading = false, event = ShowError(ErrorType.PdfUnknown))
                }
                else -> presenter.setState {
                    copy(isLoading = false, event = ShowError(ErrorType.DocumentAdditionError))
                }
            }
        }
    }
}
