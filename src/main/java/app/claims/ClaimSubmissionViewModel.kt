package app.claims

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.launchCatching
import app.claims.upload.UploadCategory
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.R
import au.com.valdevan.features.claims.models.ImageScan
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.concurrent.atomic.AtomicInteger

/** Upload and status-check progress of a claim submission, shown by ClaimSubmissionV2LoadingSheet. */
class ClaimSubmissionViewModel(val resources: AndroidResources, val workflow: ClaimWorkflow) : ViewModel() {

    enum class SubmissionState { UPLOADING, CHECKING_DOCUMENTS, REJECTED, SUCCESS }

    private val stateSource = MutableStateFlow(SubmissionState.UPLOADING)
    val state: StateFlow<SubmissionState> = stateSource

    /** One row per document group (LoadingListBaseBinding's list). */
    @JvmField val sectionsLive = MutableLiveData<List<UploadCategory>>()
    @JvmField val loadingLive = MutableLiveData<Boolean>()
    /** Rows bind as variable 14 (UploadItemBinding's uploadItem). */
    @JvmField val adapterConfig: ItemBinding<UploadCategory> = ItemBinding.of(14, R.layout.item_claim_upload_status)
    @JvmField val sectionDiffCallback = ClaimSectionDiffCallback(1)

    var scans: ArrayList<ImageScan>? = null
    /** The claim's submission flag, set by the sheet from its arguments and submitted with the claim. */
    var isCompensation: Boolean? = null
    val etaSubmission: Boolean? get() = isCompensation
    val uploadedGroupCount = AtomicInteger(0)
    val submitStatus = MutableLiveData<SubmissionState>()

    val startEvent = SingleEventLiveData<Unit>()
    val successEvent = SingleEventLiveData<Intent>()
    val checkingEvent = SingleEventLiveData<Unit>()
    val closeEvent = SingleEventLiveData<Unit>()
    val rejectedEvent = SingleEventLiveData<Unit>()
    val failureEvent = SingleEventLiveData<Unit>()

    init {
        // The sheet's start event starts the upload (the compiled observer, kind 13 of the grab-bag
        // app.refresh.ActionHandler): with no scans or flag the submission fails.
        startEvent.observeForever {
            if (scans != null && etaSubmission != null) viewModelScope.launchCatching { submitClaim() } else failureEvent.value = null
        }
    }

    fun setState(state: SubmissionState) {
        stateSource.value = state
    }

    /** Also tells the sheet, which then refreshes the progress. Safe off the main thread. */
    fun updateState(state: SubmissionState) {
        setState(state)
        submitStatus.postValue(state)
    }

    /** The progress bar shows while documents upload or are checked. */
    fun updateProgress() {
        loadingLive.value = state.value == SubmissionState.UPLOADING || state.value == SubmissionState.CHECKING_DOCUMENTS
    }

    /** Uploads the scans and submits the claim, off the main thread. */
    fun submitClaim() = claimSubmissionStateJob(this)

    suspend fun onSubmissionCompleted(intent: Intent) {
        delay(1500L)
        setState(SubmissionState.SUCCESS)
        successEvent.value = intent
    }

    suspend fun onEtaSubmissionCompleted(intent: Intent) = onSubmissionCompleted(intent)

    fun onCheckingStatusStarted() = setState(SubmissionState.CHECKING_DOCUMENTS)
}
