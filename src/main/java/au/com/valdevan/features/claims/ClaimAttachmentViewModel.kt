/*
 * Holds the state of a claim's attachment screen. It loads a checklist, decides from stored
 * preference counters whether to force that checklist open, turns picked images and PDF pages into
 * ImageScan objects, and checks their sizes before publishing them. scanProgress holds the current
 * list and feeds scanCount, showEmptyState and hasScans, while the SingleEventLiveData fields
 * carry one-shot events. onChecklistLoaded and emitEvent share the "checklistViews" and
 * "lastPublishedDate" entries in repo.preferences. processImageScan and renderPdfPages decode and
 * write files directly and report failures by throwing, and onUploadResult maps a Failure's
 * exception type to an error event.
 */
package au.com.valdevan.features.claims

import android.app.Application
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.benefits.header.PdfLoadException
import app.benefits.header.PdfTooManyPagesException
import app.claim.ChecklistSeen
import app.claim.FilesTooLarge
import app.claim.ForceOpenChecklist
import app.claim.PdfLoadFailed
import app.claim.ScanViewModel
import app.claim.TooManyPdfPages
import app.claim.TotalSizeExceeded
import app.claim.UploadFailed
import app.config.CapabilityProvider
import app.priterix.ClaimsRepository
import app.support.loadRotatedBitmap
import app.support.resizeBitmap
import app.support.saveScanImage
import app.ui.BaseState
import app.ui.Failure
import app.ui.PdfPageRenderer
import app.ui.SingleEventLiveData
import app.ui.Success
import app.ui2.copyUriToCacheFile
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.domain.model.ClaimsChecklistResponse
import au.com.valdevan.features.claims.models.ImageScan
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.claim.collectClaimUris
import app.claim.loadChecklist
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.Date

class ClaimAttachmentViewModel(
    val repo: ClaimsRepository,
    private val pdfProcessor: PdfPageRenderer,
    val application: Application,
    private val featureToggles: FeatureFlagStore,
    private val capabilityProvider: CapabilityProvider,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Inputs to emitEvent: FORCE_OPEN_CHECKLIST and HAS_SEEN_CHECKLIST each set one object on
     * events, and HAS_SEEN_CHECKLIST also raises the stored view count by one.
     */
    enum class ClaimEvent {
        FORCE_OPEN_CHECKLIST,
        CREDIT_CHECK_PASSED,
        HAS_SEEN_CHECKLIST
    }

    val checklistData = MutableLiveData<ClaimsChecklistResponse>()
    val scanProgress = MutableLiveData<List<ImageScan>>()
    /**
     * Gets a batch only when onUploadResult finds it within both size limits.
     */
    private val mutableScans = SingleEventLiveData<List<ImageScan>>()
    val scans = mutableScans

    private val mutableUploadError = SingleEventLiveData<Any>()
    val uploadError = mutableUploadError

    val isLoading = MutableLiveData(false)
    /**
     * These three are mapped from scanProgress, so they emit nothing until scanProgress is first
     * set; isNullOrEmpty treats a null list as empty.
     */
    val scanCount = scanProgress.map { it.size }
    val showEmptyState = scanProgress.map { it.isNullOrEmpty() }
    val hasScans = scanProgress.map { !it.isNullOrEmpty() }

    private val mutableEvents = SingleEventLiveData<Any>()
    val events = mutableEvents

    /**
     * Scans already in the claim: their sizes count toward onUploadResult's total check, and
     * deleteImage republishes a copy of this list to scanProgress.
     */
    val existingScans = arrayListOf<ImageScan>()
    /**
     * Held weakly so this ViewModel does not keep the ScanViewModel alive; currentScanId yields
     * null once it is cleared or if it was never set.
     */
    var stateRef: WeakReference<ScanViewModel>? = null
    var selectedCategory: ClaimCategoryItem? = null
    var selectedIndex = -1

    /** The answer to the claim's question, kept over a restart of the activity. */
    var questionResponse = false

    /** The submitted claim's id and status, cleared when the claim ends. */
    class ClaimSession(var claimId: String? = null, var claimStatus: String? = null)

    val claimSession = ClaimSession()

    /** Set once the submission's status checks have begun. */
    var isCheckingUploadStatus = false

    private val mutableClaimsRejected = SingleEventLiveData<Unit>()

    /** The submission's claims were rejected, one event each. */
    val claimsRejected = mutableClaimsRejected

    /** An upload failed: nothing is loading any more. */
    fun resetScreenState() {
        isLoading.value = false
        isCheckingUploadStatus = false
    }

    /** The activity's upload error dialog (it observes uploadError). */
    fun showUploadErrorDialog() {
        mutableUploadError.value = Unit
    }

    /** The submission finished: the loading state ends. */
    fun hideLoadingBottomSheet() {
        isLoading.value = false
    }

    /** The summary's removed scans leave the claim. */
    fun deleteImage(imageScans: List<ImageScan>) {
        existingScans.removeAll(imageScans.toSet())
        scanProgress.value = existingScans.toList()
    }

    /** A document of the claim finished uploading: the upload check ends. */
    fun uploadDocumentSuccessHandler(document: DocumentModel) {
        isCheckingUploadStatus = false
    }

    fun showClaimsRejected() {
        mutableClaimsRejected.value = Unit
    }
    var isProcessing = false

    /**
     * A null response or missing data maps to a null checklist rather than failing.
     */
    val checklist = checklistData.map { response ->
        response?.data?.claimsCheckList
    }

    val checklistVisible = checklistData.map {
        true
    }

    // Forces the checklist open when the view count hits a prompt step or a newer checklist was published
    fun onChecklistLoaded(response: ClaimsChecklistResponse?) {
        // forceOpen is null when the response or its checklist is missing, and that case takes the
        // HAS_SEEN_CHECKLIST branch below.
        val forceOpen = response?.data?.claimsCheckList?.let { checklist ->
            val publishDate = checklist.publishDate
            val checklistViews = repo.preferences.getInt("checklistViews", 0)
            var shouldOpen = false
            if (publishDate != null) {
                val publishedAt = ClaimsRepository.parseDate(publishDate)
                // Example: with checklistViews 2 and 2 among repo.progressSteps, the checklist
                // opens whatever the dates say.
                val matchingStep = repo.progressSteps.firstOrNull { it == checklistViews }
                if (matchingStep == null) {
                    // A publish date that fails to parse never forces the checklist open by date.
                    if (publishedAt != null) {
                        // With no stored date, Date(0) makes any parsed publish date count as
                        // newer. Storing the new date means one checklist forces itself open only
                        // once by date.
                        val lastPublishedAt = repo.preferences.getString("lastPublishedDate", null)
                            ?.let { ClaimsRepository.parseDate(it) } ?: Date(0)
                        if (lastPublishedAt.before(publishedAt)) {
                            repo.preferences.edit()
                                .putString("lastPublishedDate", publishDate)
                                .apply()
                            shouldOpen = true
                        }
                    }
                } else {
                    shouldOpen = true
                }
            }
            shouldOpen
        }
        // Compared with true because forceOpen is a nullable Boolean.
        if (forceOpen == true) {
            emitEvent(ClaimEvent.FORCE_OPEN_CHECKLIST)
        } else {
            emitEvent(ClaimEvent.HAS_SEEN_CHECKLIST)
        }
    }

    fun onUploadResult(result: BaseState) {
        when (result) {
            is Success<*> -> {
                // A Success here must carry a List<ImageScan>.
                @Suppress("UNCHECKED_CAST")
                val newScans = result.value as List<ImageScan>

                val submitCapability = repo.getSubmitCapability()
                // The fallback limit applies when the repository has no submit capability.
                val maxTotalSize = submitCapability?.maxTotalSize ?: 15360000L

                // Sums each scan's timestamp field, which is the value this check compares with
                // maxTotalSize.
                val filesSize =
                    newScans.sumOf { it.timestamp } + existingScans.sumOf { it.timestamp }
                when {
                    // The new batch alone is checked first, so FilesTooLarge wins over
                    // TotalSizeExceeded. Example: with a max of 100, new 60 and existing 50 pass
                    // this check, but 110 then gives TotalSizeExceeded.
                    newScans.sumOf { it.timestamp } > maxTotalSize -> { // Files are greater than max allowed
                        mutableUploadError.value = FilesTooLarge
                    }
                    filesSize > maxTotalSize -> { // Exceeds max
                        mutableUploadError.value = TotalSizeExceeded
                    }
                    else -> {
                        mutableScans.value = newScans
                    }
                }
            }
            is Failure -> {
                when (result.failure as Exception) {
                    is PdfTooManyPagesException -> {
                        mutableUploadError.value = TooManyPdfPages
                    }
                    is PdfLoadException -> {
                        mutableUploadError.value = PdfLoadFailed
                    }
                    else -> {
                        mutableUploadError.value = UploadFailed
                    }
                }
            }
        }
    }

    fun processImageScan(uri: Uri, id: Int, category: ClaimCategoryItem): ImageScan {
        val capability = capabilityProvider.getCapabilities()
        // Throws before any decoding when the capabilities give no image max aspect size.
        val allowedAspectSize =
            capability?.claims?.submit?.imageMaxAspectSize ?: throw IllegalArgumentException("Claim submission is not supported")
        val resizingFeature =
            featureToggles.isEnabled(FeatureFlag.CAMERA_IMAGE_RESIZING_ENABLED)
        val imageScan = ImageScan(
            id, category
        )

        val bitmap = application.contentResolver.loadRotatedBitmap(
            uri
        )

        var result = when (bitmap) {
            null -> null

            else -> {
                // With the flag on, the bitmap is resized to allowedAspectSize before it is saved;
                // otherwise it is saved as decoded.
                if (resizingFeature) {
                    imageScan.saveScanImage(
                        resizeBitmap(bitmap, allowedAspectSize)
                    )
                } else {

                    imageScan.saveScanImage(bitmap)
                }
            }
        }

        // A null bitmap, or a null result from saveScanImage, ends in a generic Exception.
        return when (result) {
            null -> throw Exception("Failed to process image")
            else -> result
        }
    }

    fun renderPdfPages(uri: Uri, pid: Int, category: ClaimCategoryItem): ArrayList<ImageScan> {

        // Called before the try, so a failure in the copy propagates unwrapped instead of becoming
        // a PdfLoadException.
        val pdfFile = copyUriToCacheFile(application, uri)
        try {
            var pdfFileLength: Long = pdfFile.length()
            if (pdfFileLength == 0L) {
                // An empty copy is rejected here, and the catch below turns this into a
                // PdfLoadException.
                throw FileNotFoundException("PDF length cannot be 0")
            }

            val scanBitmaps = arrayListOf<ImageScan>()
            val descriptor = ParcelFileDescriptor.open(
                pdfFile,
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            // If construction fails, the descriptor is closed here because use is never reached.
            // Once constructed, the renderer owns the descriptor and closes it on close.
            val pdfRenderer = try {
                PdfRenderer(descriptor)
            } catch (e: Exception) {
                descriptor.close()
                throw e
            }
            pdfRenderer.use { renderer ->
                if (renderer.pageCount > 10) throw PdfTooManyPagesException(Exception())
                val pages = ArrayList<Bitmap>()
                // Each page is closed by use before the next opens, since PdfRenderer allows one
                // open page at a time. All bitmaps are rendered before any is saved.
                repeat(renderer.pageCount) { index ->
                    renderer.openPage(index).use { page ->
                        pages.add(pdfProcessor.renderPage(page))
                    }
                }
                // The quality is scaled by 10, so the default of 8 saves at 80.
                val imageQuality = pdfProcessor.claimingRepo.getSubmitCapability()?.pdfPageImageQuality ?: 8
                for (page in pages) {
                    // Every page becomes its own scan with the same pid and category.
                    scanBitmaps.add(ImageScan(pid, category).apply {
                        saveScanImage(page, imageQuality*10)
                    })
                }
            }
            return scanBitmaps
        } catch (ex: Exception) {
            // PdfTooManyPagesException passes through unchanged so onUploadResult can report
            // TooManyPdfPages. Every other failure is wrapped with the cached file's path.
            throw if (ex is PdfTooManyPagesException) ex
            else PdfLoadException("Failed to parse PDF(${pdfFile.absolutePath}) into bitmaps", ex)
        }
    }

    fun emitEvent(event: ClaimEvent) {
        when (event) {
            ClaimEvent.FORCE_OPEN_CHECKLIST -> {
                mutableEvents.value = ForceOpenChecklist
            }
            ClaimEvent.CREDIT_CHECK_PASSED -> {
                viewModelScope.launch {
                }
            }

            ClaimEvent.HAS_SEEN_CHECKLIST -> {
                // Read-modify-write of the counter that onChecklistLoaded matches against
                // progressSteps. Because apply writes asynchronously, the in-memory value is the
                // one that is read next.
                val currentViews = repo.preferences.getInt("checklistViews", 0)
                repo.preferences.edit()
                    .putInt("checklistViews", currentViews + 1)
                    .apply()
                mutableEvents.value = ChecklistSeen
            }
        }
    }

    /** The checklist's next button: the checklist counts as seen, as its close button marks it. */
    fun onNextStage() = emitEvent(ClaimEvent.HAS_SEEN_CHECKLIST)

    /**
     * Takes the position of the first scan in the referenced ScanViewModel, or null when the
     * reference is null, cleared or has no scans.
     */
    fun currentScanId(): Int? {
        return stateRef?.get()?.imageScans?.firstOrNull()?.position
    }

    /** Turns the picked files into scans of the given id off the main thread (collectClaimUris). */
    fun convertUriUsingIO(uris: List<Uri>, id: Int) {
        viewModelScope.launch(ioDispatcher) { collectClaimUris(uris, id) }
    }

    // The claim flow starts: its checklist loads from the server (loadChecklist).
    init { viewModelScope.launch { loadChecklist() } }
}
