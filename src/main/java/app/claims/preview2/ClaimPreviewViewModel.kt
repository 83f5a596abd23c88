/*
 * Holds the preview screen state for scanned claim images and marks images with too little
 * recognised text as blurred. On creation it loads earlier scans from the injected supplier, tags
 * each with this view model's category, reports them through onUpdateImagesScanned and stores them
 * in state. The assisted callbacks tie it to whoever created it. markBlurredImages runs ML Kit
 * text recognition on each image in turn and reports the number found blurred through
 * onUpdateBlurredImageCount.
 */
package app.claims.preview2

import android.app.Application
import androidx.core.content.FileProvider
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.priterix.ClaimsRepository
import app.navigation2.StateViewModel
import app.ui.PdfPageRenderer
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import imaging.ImageProcessor
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

class ClaimPreviewViewModel @AssistedInject constructor(
    @Assisted("initialIsChatEnabled") initialIsChatEnabled: Boolean,
    @Assisted("onImagesScannedCallback") val onImagesScanned: (List<ImageScanV2>) -> Unit,
    @Assisted("onUpdateImagesScanned") val onUpdateImagesScanned: (List<ImageScanV2>) -> Unit,
    @Assisted("categoryItem") val categoryItem: ClaimCategoryItem,
    @Assisted("preScannedImages") val preScannedImages: () -> List<ImageScanV2>?,
    @Assisted("onUpdateBlurredImageCount") val onUpdateBlurredImageCount: (Int) -> Unit,
    val ioDispatcher: CoroutineDispatcher,
    val repo: ClaimsRepository,
    val capabilityProvider: CapabilityProvider,
    val featureToggles: FeatureFlagStore,
    val pdfProcessor: PdfPageRenderer,
    val application: Application,
    val imageProcessor: ImageProcessor,
) : StateViewModel<ClaimPreviewState>(
    ClaimPreviewState(false, false, categoryItem.name ?: "", initialIsChatEnabled, null, null, null, null)
) {

    init {
        // The refresh runs synchronously inside init, so the loading flag is cleared in the same
        // update that stores the images.
        update { it.copy(isLoading = true) }
        val images = refreshScannedImages()
        update { it.copy(imageScans = images, isLoading = false) }
    }

    /**
     * Returns null when the supplier has no scans; the callback is then skipped and state keeps
     * null imageScans.
     */
    fun refreshScannedImages(): List<ImageScanV2>? {
        val images = preScannedImages()
        // Each scan keeps its fileUuid and takes this view model's category.
        val scans = images?.map { image ->
            image.copy(fileUuid = image.fileUuid, category = categoryItem)
        }
        if (scans != null) {
            onUpdateImagesScanned(scans)
        }
        return scans
    }

    /**
     * Returns the input unchanged for an empty list after reporting 0 blurred, or when the
     * threshold is absent or negative, in which case no count is reported.
     */
    suspend fun markBlurredImages(imageScans: List<ImageScanV2>): List<ImageScanV2> {
        if (imageScans.isEmpty()) {
            onUpdateBlurredImageCount(0)
            return imageScans
        }
        // A missing capability at any level falls back to -1, which the check below treats as
        // disabled.
        val wordThreshold = capabilityProvider.getCapabilities()?.claims?.submit?.ocrWordThreshold ?: -1
        // A negative threshold disables the blur check.
        if (wordThreshold <= -1) {
            return imageScans
        }
        var blurredCount = 0
        // Images are recognised one after another, each suspending until its recognition task
        // reports, so total time grows with the list length.
        val markedScans = imageScans.map { imageScan ->
            val wordCount = suspendCancellableCoroutine<Int> { continuation ->
                val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                // getUriForFile throws IllegalArgumentException if the path lies outside the
                // provider's configured roots.
                val file = File(imageScan.image.path())
                val context = imageProcessor.context
                val inputImage = InputImage.fromFilePath(
                    context,
                    FileProvider.getUriForFile(context, "au.com.valdevan.fileprovider", file)
                )
                val task = recognizer.process(inputImage)
                // The word count is the number of elements over all lines of all blocks; two
                // blocks whose lines hold 3 and 4 elements give 7.
                task.addOnSuccessListener { text ->
                    continuation.resume(text.textBlocks.sumOf { block -> block.lines.sumOf { line -> line.elements.size } })
                }
                // A recognition failure resumes with the exception, so markBlurredImages throws
                // and no count is reported.
                task.addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
                // Runs on both success and failure, so the recognizer is closed either way.
                task.addOnCompleteListener { recognizer.close() }
            }
            // Images with fewer recognised words than the threshold are treated as blurred.
            val isBlurred = wordCount < wordThreshold
            if (isBlurred) {
                blurredCount++
            }
            imageScan.copy(noText = isBlurred)
        }
        // Reported once, after every image has been checked.
        onUpdateBlurredImageCount(blurredCount)
        return markedScans
    }
}
