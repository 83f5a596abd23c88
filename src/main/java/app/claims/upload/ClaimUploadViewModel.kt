package app.claims.upload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.claims.ClaimSectionDiffCallback
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.ClaimDocumentUploadData
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.concurrent.atomic.AtomicInteger

class ClaimUploadViewModel(val resources: AndroidResources) : ViewModel() {

    private val statusSource = MutableLiveData<List<UploadCategory>>()
    @JvmField
    val status: MutableLiveData<List<UploadCategory>> = statusSource

    private val messageSource = MutableLiveData<String>()
    @JvmField
    val message: MutableLiveData<String> = messageSource

    /**
     * Each UploadCategory row binds as variable 14, with a ClaimUploadHolder around this view model as
     * variable 39 (UploadItemBinding's ids).
     */
    @JvmField
    val binding: ItemBinding<UploadCategory> = ItemBinding.of<UploadCategory>(14, R.layout.fragment_claim_upload)
        .bindExtra(39, ClaimUploadHolder(this))

    private val documents = SingleEventLiveData<List<ClaimDocument>>()
    val documentsView = documents

    /**
     * AtomicInteger so uploads finishing on different threads can change the count without losing
     * updates.
     */
    val pendingUploads = AtomicInteger(0)

    val selectedDocuments = SingleEventLiveData<List<ClaimDocument>>()

    val selectedDocumentsView = selectedDocuments

    var uploadData: ClaimDocumentUploadData? = null

    private var resumeCount: Int = 0

    /** Upload failures counted so far (the sheet stops offering a retry at 2). */
    val retryCount get() = resumeCount

    fun increaseRetryCount() {
        resumeCount++
    }

    /** A submission that failed for good, for the sheet's host to report. */
    val submitFailure = SingleEventLiveData<Any?>()

    val errorSource = SingleEventLiveData<String>()
    val errorMessage = errorSource

    val progressSource = SingleEventLiveData<Boolean>()
    val progress = progressSource

    @JvmField
    val uploadQueue = ClaimSectionDiffCallback(0)

    // Publishes the pending upload count against the number of categories.
    fun updateUploadMessage() {
        // postValue lets this run off the main thread. With no status list yet, the total is 0, so
        // 2 pending shows as 2 of 0.
        messageSource.postValue(
            resources.getFormattedString(
                R.string.claim_upload_progress,
                pendingUploads.get(),
                statusSource.value?.size ?: 0
            )
        )
    }
}
