/*
 * Shows a non-cancellable bottom sheet that tracks a claim's document uploads, with one row per
 * document group. It builds the rows from the scans passed in the navigation arguments and stores
 * them in the shared ClaimUploadViewModel. It then starts the upload by firing the view model's
 * documents event, which its observer turns into a ClaimSubmissionHandler call. Progress comes
 * back as activity results. A per-document success or failure updates the matching row's counter
 * and state. A process failure either offers a retry or reports failure, depending on the retry
 * count, and overall success hands off to ClaimSuccessNavigator.
 */
package au.com.valdevan.features.claims

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimDocumentUploadData
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import au.com.valdevan.features.claims.models.ImageScan
import app.claim.BottomSheetShowListener
import app.claim.ClaimSubmissionLoadingSheetArgs
import app.claim.ClaimSubmissionHandler
import app.claim.ClaimSuccessNavigator
import app.claims.upload.ClaimUploadViewModel
import app.claims.upload.UploadCategory
import app.claims.upload.UploadStatus
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerCardBinding as DialogClaimLoadingSheetBinding
import androidx.recyclerview.widget.DividerItemDecoration as DividerDecoration
import app.mobile.core.features.whatsnew.WhatsNewPersistence
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver
import sheet.BaseSheetDialogFragment

@AndroidEntryPoint
class ClaimSubmissionLoadingSheet : BaseSheetDialogFragment() {

    /**
     * Set in onCreateView; later code reads it with !!, so it must not be read before then.
     */
    private var binding: DialogClaimLoadingSheetBinding? = null
    /**
     * Copied from the navigation arguments in onCreateView; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var claims: ArrayList<ImageScan>
    var isModal = false

    private val viewModel: ClaimUploadViewModel by viewModels()
    private val argsViewModel: ClaimSubmissionLoadingSheetArgs by navArgs()

    @Inject
    lateinit var tracker: WhatsNewPersistence

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_claim_loading_sheet, container, false
        )
        // Blocks dismissal by back press or outside tap.
        isCancelable = false

        claims = argsViewModel.claims.toCollection(ArrayList())
        isModal = argsViewModel.isCompensation
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Orientation 1 is vertical; the divider drawable replaces the default only when the
        // resource resolves.
        val divider = DividerDecoration(requireContext(), 1)
        DrawableResolver.getDrawable(requireContext(), R.drawable.bg_1dp_ab_divider)?.let { divider.setDrawable(it) }
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            recyclerView.apply {
                setHasFixedSize(true)
                addItemDecoration(divider)
            }
        }
        viewModel.apply {
            // A non-null documents event starts the upload with the view model's uploadData;
            // setting it to an empty list below is what fires this.
            documentsView.observe(viewLifecycleOwner) {
                if (it != null) {
                    uploadAllClaimsList(data = uploadData)
                }
            }
            // A non-null selected-documents event restarts the submission as a retry with the same
            // uploadData.
            selectedDocumentsView.observe(viewLifecycleOwner) {
                if (it != null) {
                    navigateToRetryUpload(data = uploadData)
                }
            }
            errorMessage.observe(viewLifecycleOwner) {
                // An empty error message hides the failure view.
                if (it.isEmpty()) this@ClaimSubmissionLoadingSheet.binding?.bottomSheetFailView?.gone()
            }
            // Each progress emission shows the failure view and adds one to the retry count that
            // the process-failure branch compares against 2.
            progress.observe(this@ClaimSubmissionLoadingSheet) {
                this@ClaimSubmissionLoadingSheet.binding?.bottomSheetFailView?.show()
                viewModel.increaseRetryCount()
            }
            // One upload row per document group
            val categories = ArrayList<UploadCategory>()
            // groupBy keeps first-seen key order, so rows follow the scans; for scans at positions
            // 0, 0, 1 this yields rows (0, 2 files) and (1, 1 file). The first scan of each group
            // supplies name and icon, and its category must be non-null for the icon.
            val scansByGroup = claims.groupBy { it.position }
            for (group in scansByGroup.keys) {
                val scans = scansByGroup[group]
                if (scans != null) {
                    val icon = scans.first().category!!.icon
                    val name = scans.first().category?.name ?: ""
                    categories.add(UploadCategory(scans.first().position, scans.size, name, icon))
                }
            }
            // On the first view only, sets the rows, starts the upload (the documents event; its list
            // is not read) and resets the completed-group count before building the status message,
            // so it starts from zero.
            if (status.value == null) {
                status.value = categories
                documentsView.value = emptyList()
                pendingUploads.set(0)
            }
            // Runs on every view creation, so the message is rebuilt after recreation without
            // restarting the upload.
            updateUploadMessage()
            // Binds the view model to the layout as its model.
            this@ClaimSubmissionLoadingSheet.binding!!.setModel(this)
        }
    }

    /** Starts the claim's submission service with its scans (ClaimSubmissionHandler 1). */
    private fun uploadAllClaimsList(data: ClaimDocumentUploadData?) = ClaimSubmissionHandler(this, 1).invoke(data)

    /** Starts it again as the resubmission of the claim that [data] holds (ClaimSubmissionHandler 2). */
    private fun navigateToRetryUpload(data: ClaimDocumentUploadData?) = ClaimSubmissionHandler(this, 2).invoke(data)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an intent carry no action and are dropped.
        if (data == null) return
        // Only OK results for this request code are handled, and the intent action picks the
        // branch.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            when (data.action) {
                "com.nib.claim.SINGLE_DOCUMENT_UPLOAD_SUCCESS" -> {
                    // A missing group extra gives NO_POSITION, which matches no row unless one has
                    // that position, so the event is then ignored.
                    val group = data.getIntExtra(
                        "com.nib.claim.UPLOADING_DOCUMENT_GROUP", RecyclerView.NO_POSITION
                    )
                    // toList makes a new list around the same row objects, so rows change in place
                    // and posting the new list notifies observers.
                    val statuses = viewModel.status.value?.toList()
                    if (statuses != null) {
                        val category = statuses.firstOrNull { it.categoryPosition == group }
                        if (category != null) {
                            // Each success adds to the group's counter; for a group of 2 files the
                            // second success makes 2 == 2 and marks it Success.
                            if (category.activeUploads.incrementAndGet() == category.fileCount) {
                                category.uploadState = UploadStatus.Success
                            }
                            if (category.uploadState == UploadStatus.Success) {
                                // A successful group raises the completed-group count and
                                // refreshes the message before the rows are reposted.
                                viewModel.pendingUploads.incrementAndGet()
                                viewModel.updateUploadMessage()
                                viewModel.status.postValue(statuses)
                            }
                        }
                    }
                }
                "com.nib.claim.SINGLE_DOCUMENT_UPLOAD_FAIL" -> {
                    val group = data.getIntExtra(
                        "com.nib.claim.UPLOADING_DOCUMENT_GROUP", RecyclerView.NO_POSITION
                    )
                    val statuses = viewModel.status.value?.toList()
                    if (statuses != null) {
                        val category = statuses.firstOrNull { it.categoryPosition == group }
                        // A group already marked Fail is left as is, so repeated failures do not
                        // repost.
                        if (category != null && category.uploadState != UploadStatus.Fail) {
                            category.uploadState = UploadStatus.Fail
                            viewModel.status.postValue(statuses)
                        }
                    }
                }
                "com.nib.claim.SUBMIT_ERROR" -> viewModel.submitFailure.value = null
                "com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL" -> {
                    // Keeps the resubmission data so a later retry sends it.
                    viewModel.uploadData = data.getParcelableExtra<ClaimDocumentUploadData>(
                        "com.nib.claim.RESUBMISSION_DATA"
                    )
                    // With two or more recorded retries the submission is reported as failed;
                    // otherwise every row is marked retryable.
                    if (viewModel.retryCount >= 2) {
                        viewModel.submitFailure.value = null
                    } else {
                        val statuses = viewModel.status.value?.toList()
                        if (statuses != null && statuses.isNotEmpty()) {
                            statuses.forEach { it.canRetry = true }
                            viewModel.status.postValue(statuses)
                        }
                    }
                }
                "com.nib.claim.CLAIM_SUBMISSION_ALL_IMAGES_UPLOAD_SUCCESS" -> {
                    // A missing extra falls back to empty success data, so navigation still
                    // happens.
                    val successData = data.getParcelableExtra<ClaimSubmissionSuccessData>(
                        "claimSubmissionSuccessData"
                    ) ?: ClaimSubmissionSuccessData("", ArrayList())
                    // Runs in the view's lifecycle scope on the main thread, so navigation is
                    // cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        ClaimSuccessNavigator(this@ClaimSubmissionLoadingSheet, successData).navigate()
                    }
                }
            }
        }
    }
}
