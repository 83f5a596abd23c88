/*
 * Holds the state for the claims v2 flow. It decides whether a loaded claims checklist must be
 * forced open or counted as seen, and exposes the checklist's header, subheader and body as
 * derived LiveData. It also tracks the selected image scans and their total size.
 * onChecklistLoaded passes its decision to handleEvent, which emits one-shot UI events on events
 * and writes view counts through the repository's shared preferences. Load state in viewState
 * drives isReady and isLoading.
 */
package au.com.valdevan.features.claims.v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.benefits.header.LoadState as ViewState
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.common.arch.RepoResult
import au.com.valdevan.common.launchIO
import au.com.valdevan.common.utils.PdfHelper
import app.priterix.ClaimsRepository
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.domain.model.ClaimsChecklistResponse
import au.com.valdevan.domain.model.Field
import au.com.valdevan.features.claims.ReviewPhotoViewModel
import au.com.valdevan.features.claims.models.ImageScan
import java.lang.ref.WeakReference
import java.util.Date

class ClaimsViewModelV2(
    val repository: ClaimsRepository,
    val pdfHelper: PdfHelper
) : ViewModel() {

    /**
     * Held weakly, so this view model does not keep the review-photo view model alive; get()
     * returns null once that object has been collected.
     */
    var reviewPhotoViewModelRef: WeakReference<ReviewPhotoViewModel>? = null
    var selectedCategory: ClaimCategoryItem? = null

    /**
     * Inputs to handleEvent; onChecklistLoaded only ever chooses FORCE_OPEN_CHECKLIST or
     * HAS_SEEN_CHECKLIST.
     */
    enum class ChecklistEvent {
        FORCE_OPEN_CHECKLIST,
        CREDIT_CHECK_PASSED,
        HAS_SEEN_CHECKLIST,
    }

    /**
     * One-shot outputs sent on events for the screen to act on.
     */
    sealed class ChecklistUiEvent {
        object OpenChecklist : ChecklistUiEvent()
        object CreditCheckPassed : ChecklistUiEvent()
        object CreditCheckFailed : ChecklistUiEvent()
        object ChecklistSeen : ChecklistUiEvent()
    }

    val viewState = MutableLiveData<ViewState>()

    /**
     * Only set from onChecklistLoaded with a non-null response, so a null response leaves the
     * previous texts in place.
     */
    private val checklistResponse = MutableLiveData<ClaimsChecklistResponse>()

    /**
     * Results from a photo or a PDF upload
     */
    val scanResults = EventLiveData<RepoResult<List<ImageScan>, PdfHelper.PdfBitmapExtractionException>>()
    /**
     * Read-only view for observers; values are posted through scanResults.
     */
    val scanResultsData: LiveData<RepoResult<List<ImageScan>, PdfHelper.PdfBitmapExtractionException>> = scanResults

    val isBusy = MutableLiveData(false)
    val isBusyData: LiveData<Boolean> = isBusy


    val headerField: LiveData<Field?> = checklistResponse.map {
        it?.data?.claimsCheckList?.sections?.heading?.fields?.header
    }
    val subheaderField: LiveData<Field?> = checklistResponse.map {
        it?.data?.claimsCheckList?.sections?.heading?.fields?.subheader1
    }
    /**
     * Unlike the two fields above, this is never null: a missing body falls back to empty text.
     */
    val bodyText: LiveData<String> = checklistResponse.map {
        it?.data?.claimsCheckList?.sections?.body?.fields?.body?.rawValue ?: ""
    }

    private val eventChannel = EventLiveData<ChecklistUiEvent>()
    val events: LiveData<ChecklistUiEvent> = eventChannel

    /**
     * A null response, a missing or unparseable publish date, or a publish date that is not after
     * the last stored one counts as seen, and that path adds one to the view count.
     */
    fun onChecklistLoaded(dto: ClaimsChecklistResponse?) {
        dto?.let { checklistResponse.value = it }
        // This is null when the response or its checklist is missing, and false when the publish
        // date string is absent or unparseable. It is true when the view limit is reached. The
        // limit check comes before the parse result is used, so a reached limit forces the
        // checklist open even with an unparseable date, and no date is stored.
        val hasPublishedChecklist = dto?.data?.claimsCheckList?.let { claimsCheckList ->
            val publishedDateISO = claimsCheckList.publishDate
            val checklistViews = repository.getChecklistViews()
            publishedDateISO?.let {
                val publishDate = repository.parseDate(it)
                val isChecklistViewLimitReached = repository.isChecklistViewLimitReached(checklistViews)
                if (isChecklistViewLimitReached) {
                    true
                } else {
                    if (publishDate == null) {
                        false
                    } else {
                        // True only while the last stored publish date (none counts as the
                        // earliest) is before the publish date; then the raw ISO string is stored
                        // under "lastPublishedDate".
                        (repository.sharedPreferences.getString("lastPublishedDate", null)
                            ?.let { last -> repository.parseDate(last) } ?: Date(0)).before(publishDate).also { isPublishedDateAfterLastSeen ->
                            if (isPublishedDateAfterLastSeen) {
                                // Example: with nothing stored, any publish date after 1970 is
                                // after Date(0), so the checklist opens and that ISO string is
                                // saved. Loading the same date again gives false and counts a
                                // view.
                                val editor = repository.sharedPreferences.edit()
                                editor.putString("lastPublishedDate", it)
                                editor.apply()
                            }
                        }
                    }
                }
            } ?: false
        }
        // Compared with true because hasPublishedChecklist is a nullable Boolean; null takes the
        // seen path.
        if (hasPublishedChecklist == true) {
            handleEvent(ChecklistEvent.FORCE_OPEN_CHECKLIST)
        } else {
            handleEvent(ChecklistEvent.HAS_SEEN_CHECKLIST)
        }
    }

    fun handleEvent(event: ChecklistEvent) {
        when (event) {
            // Opening the checklist leaves the view count unchanged; only the seen path adds to
            // it.
            ChecklistEvent.FORCE_OPEN_CHECKLIST ->
                eventChannel.emit(ChecklistUiEvent.OpenChecklist)
            ChecklistEvent.HAS_SEEN_CHECKLIST -> {
                // Adds one to the count from getChecklistViews and stores it under
                // "checklistViews"; apply writes asynchronously, so this does not wait for the
                // disk write.
                val checklistViews = repository.getChecklistViews()
                val editor = repository.sharedPreferences.edit()
                editor.putInt("checklistViews", checklistViews + 1)
                editor.apply()
                eventChannel.emit(ChecklistUiEvent.ChecklistSeen)
            }
            ChecklistEvent.CREDIT_CHECK_PASSED -> {
                // Launched in viewModelScope through launchIO; the returned total limit is saved
                // through the repository, and no UI event is emitted on this path.
                viewModelScope.launchIO {
                    val maxAttachmentSize = repository.submitCreditCheckYes()
                    repository.saveMaxTotalSize(maxAttachmentSize.totalMaxSize)
                }
            }
        }
    }

    /** Retrieves the maximum allowed total file size for claim attachments **/
    fun getMaxTotalSize() = repository.sharedPreferences.getLong("maxTotalSize", 15360000L)

    /** Returns the total size of all selected image scans **/
    fun getTotalImageSize() = imageScans.sumOf { it.fileSize }

    /**
     * A plain list rather than LiveData, so changes to it are not observed; getTotalImageSize sums
     * fileSize over it and gives 0 when it is empty.
     */
    val imageScans: MutableList<ImageScan> = mutableListOf()

    /**
     * Each is true only for its one state, and neither emits before viewState is first set.
     */
    val isReady: LiveData<Boolean> = viewState.map { it == ViewState.READY }
    val isLoading: LiveData<Boolean> = viewState.map { it == ViewState.LOADING }


}
