/*
 * Turns a list of picked URIs into scan images for the claim preview, then hands the result to
 * size validation on the view model's scope. Image URIs are decoded with rotation applied,
 * optionally resized, and saved as one scan each; any other URI is copied to a cache file and read
 * as a PDF whose pages are each rendered and saved as scans. Every scan gets nextId and the view
 * model's category. A failure on any URI throws out of invoke, so no scans are passed on and
 * validation is not started.
 */
package app.claims.preview2

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.viewModelScope
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2
import app.auth.flow.FeatureFlag
import app.benefits.header.PdfLoadException
import app.benefits.header.PdfTooManyPagesException
import app.support.loadRotatedBitmap
import app.support.resizeBitmap
import app.support.saveScanImageV2
import app.ui.Success
import app.ui2.copyUriToCacheFile
import app.ui2.isImageUri
import app.ui2.launchCatching
import java.io.FileNotFoundException

class ProcessPdfUrisSuspend(
    val uris: List<Uri>,
    val viewModel: ClaimPreviewViewModel,
    val nextId: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val scans = ArrayList<ImageScanV2>()
        for (uri in uris) {
            val context = viewModel.application
            if (isImageUri(context, uri)) {
                // Submit capabilities are required for each image URI; without them the whole
                // batch fails.
                val submit = viewModel.capabilityProvider.getCapabilities()?.claims?.submit
                    ?: throw IllegalArgumentException("Claim submission is not supported")
                val imageMaxAspectSize = submit.imageMaxAspectSize
                val resizingEnabled = viewModel.featureToggles.isEnabled(FeatureFlag.CAMERA_IMAGE_RESIZING_ENABLED)
                val template = ImageScanV2(id = nextId, category = viewModel.categoryItem)
                val contentResolver = context.contentResolver
                val bitmap = loadRotatedBitmap(contentResolver, uri)
                // A bitmap that cannot be decoded yields null, which becomes the exception below.
                val imageScan = if (bitmap == null) {
                    null
                } else if (resizingEnabled) {
                    template.saveScanImageV2(resizeBitmap(bitmap, imageMaxAspectSize))
                } else {
                    template.saveScanImageV2(bitmap)
                }
                if (imageScan == null) {
                    throw NullPointerException("Failed to process image")
                }
                scans.add(imageScan)
            } else {
                // The copy happens outside the try, so a failure here escapes without the
                // PdfLoadException wrapping.
                val file = copyUriToCacheFile(context, uri)
                val pdfProcessor = viewModel.pdfProcessor
                val category = viewModel.categoryItem
                val pageScans = ArrayList<ImageScanV2>()
                try {
                    // An empty copy is rejected before opening; like other failures in this block
                    // it surfaces as PdfLoadException.
                    if (file.length() == 0L) {
                        throw FileNotFoundException("PDF length cannot be 0")
                    }
                    // Every page of the PDF is rendered to a bitmap and saved as its own scan.
                    val bitmaps = ArrayList<Bitmap>()
                    val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    // If the renderer cannot be built, the descriptor is closed here because no
                    // renderer owns it yet; once built, closing the renderer also closes the
                    // descriptor.
                    val pdfRenderer = try {
                        PdfRenderer(descriptor)
                    } catch (e: Exception) {
                        descriptor.close()
                        throw e
                    }
                    // More than 10 pages is rejected before any page is rendered; exactly 10 is
                    // allowed.
                    pdfRenderer.use { renderer ->
                        if (renderer.pageCount > 10) {
                            throw PdfTooManyPagesException(Exception())
                        }
                        val pageCount = renderer.pageCount
                        for (index in 0 until pageCount) {
                            // Each page is closed after rendering, since PdfRenderer allows only
                            // one open page at a time.
                            renderer.openPage(index).use { page ->
                                bitmaps.add(pdfProcessor.renderPage(page))
                            }
                        }
                    }
                    val submit = pdfProcessor.capabilityProvider.getSubmitCapabilities()
                    // Quality falls back to 8 and is multiplied by 10, so the default saves at 80
                    // and a configured 9 at 90.
                    val quality = submit?.pdfPageImageQuality ?: 8
                    pageScans.addAll(
                        bitmaps.map { bitmap ->
                            ImageScanV2(id = nextId, category = category).saveScanImageV2(bitmap, quality * 10)
                        }
                    )
                } catch (e: Exception) {
                    // The page limit error is rethrown as is so it stays distinguishable; every
                    // other failure is wrapped with the cached file path.
                    throw if (e is PdfTooManyPagesException) {
                        e
                    } else {
                        PdfLoadException("Failed to parse PDF(${file.absolutePath}) into bitmaps", e)
                    }
                }
                // Pages are added only after all of them were saved, so a failing PDF adds no
                // partial pages.
                scans.addAll(pageScans)
            }
        }
        val event = Success(scans.toList())
        // The scans are wrapped as a Success event, and both the validation block and its error
        // handler receive the view model.
        viewModel.viewModelScope.launchCatching(
            onError = ProcessDocumentsErrorHandler(viewModel),
            block = ValidateImageSizes(event, viewModel),
        )
    }
}
