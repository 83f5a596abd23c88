/*
 * Runs as a non-cancellable bottom sheet that shows claim upload progress from a fragment-scoped
 * ClaimSubmissionViewModel. onViewCreated seeds the view model once from the navigation arguments,
 * building one UploadCategory per position of the scanned documents, and moves it to UPLOADING.
 * Results then arrive through onActivityResult, keyed by the returned intent's action.
 * Per-document successes and rejections update the shared UploadCategory objects and repost the
 * list, while completion and checking actions go to the view model in coroutines. The view model's
 * events close the sheet or finish the activity.
 */
package au.com.valdevan.features.claims.claimsV2Submission

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.binding.LoadingListBaseBinding
import au.com.valdevan.R
import bottomsheet.BaseClaimSubmissionV2SheetFragment
import app.claim.ClaimSubmissionLoadingSheetArgs
import app.claims.ClaimSubmissionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.claims.upload.UploadCategory
import app.claims.upload.UploadStatus

@AndroidEntryPoint
class ClaimSubmissionV2LoadingSheet : BaseClaimSubmissionV2SheetFragment() {

    var binding: LoadingListBaseBinding? = null

    /**
     * Scoped to this sheet by viewModels(), so it survives configuration changes; the scans null
     * check in onViewCreated relies on that to seed it only once.
     */
    val viewModel: ClaimSubmissionViewModel by viewModels()

    private val argsViewModel: ClaimSubmissionLoadingSheetArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingListBaseBinding.inflate(inflater, container, false)

        with(binding!!) {
            lifecycleOwner = viewLifecycleOwner
            loadState = viewModel
            listView.setHasFixedSize(true)
        }

        val animIn = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)
        val animOut = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out)
        // Both directions use 200 ms fades, so each text swap cross-fades.
        animIn.duration = 200L
        animOut.duration = 200L
        binding!!.textSwitcher.apply {
            inAnimation = animIn
            outAnimation = animOut
        }

        // Back presses and outside touches cannot close the sheet; in this code it is dismissed on
        // successEvent or closeEvent.
        isCancelable = false
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val color = requireActivity().getColor(R.color.claim_loading_sheet_navigation_bar)
        // The navigation bar color is applied again once the sheet is shown
        dialog.setOnShowListener {
            (it as Dialog).window?.navigationBarColor = color
        }
        dialog.window?.navigationBarColor = color
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = viewModel
        viewModel.run {
            // successEvent and closeEvent dismiss the sheet, checkingEvent finishes the whole
            // activity, and each submitStatus change recomputes progress.
            successEvent.observe(viewLifecycleOwner) {
                dismiss()
            }
            checkingEvent.observe(viewLifecycleOwner) {
                requireActivity().finish()
            }
            submitStatus.observe(viewLifecycleOwner) {
                viewModel.updateProgress()
            }
            closeEvent.observe(viewLifecycleOwner) {
                dismiss()
            }
        }

        val claims = argsViewModel.claims
        val args = argsViewModel
        // Seeding runs only while scans is still null, so a recreated view reuses the view model's
        // existing scans, categories and counters instead of restarting the upload state.
        if (viewModel.scans == null) {
            viewModel.scans = claims.toCollection(ArrayList())
            viewModel.isCompensation = args.isCompensation
            val uploadCategories = viewModel.sectionsLive
            if (uploadCategories.value == null) {
                val categories = ArrayList<UploadCategory>()
                val scans = viewModel.scans
                if (scans != null) {
                    // One upload entry per group of scanned documents
                    val groups = scans.groupBy { it.position }
                    // Example: scans at positions 0, 0 and 1 give two entries, position 0 with
                    // size 2 and position 1 with size 1, each taking icon and name from its first
                    // scan; groupBy keeps keys in first-seen order.
                    for (groupId in groups.keys) {
                        val group = groups[groupId]
                        if (group != null) {
                            val icon = group.first().category.icon
                            val name = group.first().category?.name ?: ""
                            val firstGroupId = group.first().position
                            val size = group.size
                            group.first().category.categoryId
                            categories.add(UploadCategory(firstGroupId, size, name, icon))
                        }
                    }
                }
                uploadCategories.value = categories
            }
            viewModel.startEvent.value = null
            // Resets the uploaded-group counter before uploading starts; completed groups
            // increment it in onActivityResult.
            viewModel.uploadedGroupCount.set(0)
            viewModel.updateState(ClaimSubmissionViewModel.SubmissionState.UPLOADING)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 333, RESULT_OK and a non-null intent are handled;
        // anything else is ignored after the superclass call.
        if (data != null && requestCode == 333 && resultCode == Activity.RESULT_OK) {
            when (data.action) {
                "claimEtaSubmissionProcessCompleted" ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.onEtaSubmissionCompleted(data)
                    }
                "claimSubmissionProcessCompleted" ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.onSubmissionCompleted(data)
                    }
                "claimSubmissionCheckingStatusStarted" ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.onCheckingStatusStarted()
                    }
                "claimSubmissionClaimsRejected" -> {
                    val viewModel = viewModel
                    val uploadedFiles =
                        data.getStringArrayListExtra("com.nib.claim.UPLOADING_DOCUMENT_GROUP")
                    if (uploadedFiles != null) {
                        // File names returned in the extra are mapped back to scan positions;
                        // names that match no scan are dropped, and the first matching scan wins.
                        val rejectedGroups = uploadedFiles.mapNotNull { file ->
                            viewModel.scans
                                ?.firstOrNull { it.originalFile.fileName == file }
                                ?.position
                        }
                        val uploadCategories = viewModel.sectionsLive
                        // toMutableList copies only the list; the UploadCategory objects are
                        // shared, so setting uploadState to Fail changes entries observers already
                        // hold, and postValue then delivers the new list.
                        val categories = uploadCategories.value?.toMutableList()
                        for (groupId in rejectedGroups) {
                            if (categories != null) {
                                categories.firstOrNull { it.categoryPosition == groupId }
                                    ?.uploadState = UploadStatus.Fail
                            }
                        }
                        uploadCategories.postValue(categories)
                        viewModel.updateState(ClaimSubmissionViewModel.SubmissionState.REJECTED)
                        // Assigning null still dispatches to active observers, so these null
                        // writes act as signals.
                        viewModel.rejectedEvent.value = null
                    } else {
                        // Without a list of rejected files the result is treated as a general
                        // failure.
                        viewModel.failureEvent.value = null
                    }
                }
                "com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL" -> viewModel.failureEvent.value = null
                "com.nib.claim.SINGLE_DOCUMENT_UPLOAD_SUCCESS" -> {
                    val successFile =
                        data.getStringExtra("com.nib.claim.UPLOADING_DOCUMENT_GROUP")
                    if (successFile != null) {
                        val viewModel = viewModel
                        val uploadCategories = viewModel.sectionsLive
                        val categories = uploadCategories.value?.toMutableList()
                        val groupId = viewModel.scans
                            ?.firstOrNull { it.originalFile.fileName == successFile }
                            ?.position
                        if (categories != null) {
                            val category = categories.firstOrNull { it.categoryPosition == groupId }
                            if (category != null) {
                                // A group is done once all of its documents are uploaded
                                if (category.activeUploads.incrementAndGet() == category.fileCount) {
                                    category.uploadState = UploadStatus.Success
                                }
                                // Example: with fileCount 2, the first success raises
                                // activeUploads to 1 and posts nothing; the second raises it to 2,
                                // marks the group Success, adds one to uploadedGroupCount and
                                // reposts the list.
                                if (category.uploadState == UploadStatus.Success) {
                                    viewModel.uploadedGroupCount.incrementAndGet()
                                    viewModel.updateState(ClaimSubmissionViewModel.SubmissionState.UPLOADING)
                                    uploadCategories.postValue(categories)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
