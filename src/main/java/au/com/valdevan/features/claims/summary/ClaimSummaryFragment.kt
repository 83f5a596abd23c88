/*
 * Shows the claim review list. onViewCreated copies state from the activity-scoped claimsViewModel
 * into the fragment-scoped summaryViewModel. It then wires observers that fill the adapter, delete
 * images, run submit and error callbacks, and copy canSubmit back into
 * claimsViewModel.isProcessing. summaryViewModel.isLoading acts as a flag that answers were
 * already seeded, so a recreated view keeps its answers and only refreshes FlagEvent items.
 * onActivityResult marks scans rejected after request 333, and onDestroyView clears receipts and
 * releases the binding.
 */
package au.com.valdevan.features.claims.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.benefits.header.NavigationHandler
import app.claim.ClaimScreenHost
import app.ui.binding.ToolbarListBaseBinding
import app.ui2.setTextResource
import app.ui4.ClaimReviewViewModel
import app.ui4.ClaimSummaryCallback
import app.ui4.FlagEvent
import app.ui4.HiltFragmentBase
import app.ui4.SummaryAdapter
import app.ui4.SummaryCallback
import app.ui4.SummaryItem
import insets.applyMarginToBottom
import insets.applyPaddingToBottom
import insets.applyPaddingToTop
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import javax.inject.Inject

class ClaimSummaryFragment : HiltFragmentBase() {

    private var _binding: ToolbarListBaseBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then.
     */
    val binding get() = _binding!!
    /**
     * Shared with the host activity, so its scans and isProcessing outlive this fragment.
     */
    val claimsViewModel by activityViewModels<ClaimAttachmentViewModel>()
    val summaryViewModel by viewModels<ClaimReviewViewModel>()
    /** The host activity, read by ViewClickHandler's kind 9. */
    val claimScreenHost = lazy { requireActivity() as ClaimScreenHost }
    @Inject
    lateinit var navigationHandler: NavigationHandler

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.apply {
            // Any other request code, any other result code, or a null Intent is ignored.
            if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
                when (action) {
                    "claimSubmissionClaimsRejected" -> {
                        val viewModel = summaryViewModel
                        // Holds group names that are compared with each scan's
                        // originalFile.fileName, so a group matching two scans marks both.
                        val rejectedGroups = getStringArrayListExtra("com.nib.claim.UPLOADING_DOCUMENT_GROUP")
                        val answers = viewModel.answers
                        val scans = answers.value

                        // Marks every scan of a rejected document group as rejected
                        rejectedGroups?.forEach { group ->
                            scans?.filter { it.originalFile.fileName == group }?.forEach { it.isRejected = true }
                        }
                        // Reassigns the same list so observers see the in-place isRejected
                        // changes; if answers held null, null is written back.
                        answers.value = scans
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes a null parent with attach false; the fragment manager attaches the returned root
        // itself.
        _binding = ToolbarListBaseBinding.inflate(inflater, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(summaryViewModel)
        binding.fab.setTextResource(R.string.claim_action_submit)
        binding.fab.extend()
        applyPaddingToTop(binding.appBar, false, binding.collapsingToolbar)
        // The recycler view gets bottom padding of a_space, computed against the fab, so the last
        // item can scroll clear of the button.
        applyPaddingToBottom(binding.recyclerView, false, resources.getDimensionPixelSize(R.dimen.a_space), binding.fab)
        applyMarginToBottom(binding.fab, R.dimen.a_space)
        return binding.root
    }

    override fun onDestroyView() {
        summaryViewModel.receipts.apply {
            if (isNotEmpty()) {
                clear()
            }
        }
        super.onDestroyView()
        // Must come before _binding is nulled, since binding throws once _binding is null.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val images = claimsViewModel.existingScans
        val summary = summaryViewModel
        val isProcessing = claimsViewModel.isProcessing
        // Reset from claimsViewModel on every view creation, which includes returning from the
        // back stack.
        summary.canSubmit.value = isProcessing
        // True means answers were seeded by an earlier view; only FlagEvent items get the current
        // processing flag, and other item types are left unchanged.
        if (summary.isLoading) {
            summary.answerCount.value?.let {
                it.forEach { summaryItem ->
                    when (summaryItem) {
                        is FlagEvent -> summaryItem.flag = isProcessing
                    }
                }
            }
        } else {
            summary.answers.value = images
            // Marks the seed as done, so the next view creation goes down the branch above instead
            // of overwriting edited answers.
            summary.isLoading = true
        }

        summary.answerCountView.observe(viewLifecycleOwner) {
            // The cast to List<SummaryItem> is unchecked; a list of another element type fails
            // only when the adapter reads an item.
            scanAdapter.value.submitList(it as List<SummaryItem>)
        }
        summary.answerEvents.observe(viewLifecycleOwner) { images ->
            images?.apply {
                // Each non-null emission asks claimsViewModel to delete exactly those scans.
                claimsViewModel.deleteImage(imageScans = images)
            }
        }
        summary.submitEventsView.observe(viewLifecycleOwner) {
            it?.apply {
                ClaimSummaryCallback(this@ClaimSummaryFragment, 3)(this)
            }
        }
        // A scan with an empty file stops the submit with a message (ScanListBinding); kind 4 shows it.
        summary.errorMessage.observe(viewLifecycleOwner) { ClaimSummaryCallback(this, 4)(it) }

        summary.canSubmitView.observe(viewLifecycleOwner) { canSubmit ->
            canSubmit?.apply {
                // A null value is skipped, so isProcessing keeps its last non-null value.
                claimsViewModel.isProcessing = canSubmit
            }
        }

        // The empty observer does nothing with values; subscribing keeps answersView active while
        // the view lives.
        summary.answersView.observe(viewLifecycleOwner) { }

        claimsViewModel.isLoading.observe(viewLifecycleOwner) {
            // A null value counts as false and stops the progress animation.
            navigationHandler.setProgressAnimationActive(it == true)
        }

        binding.recyclerView.run {
            // The lazy adapter is a fragment field, so the same instance is reattached each time
            // the view is recreated.
            adapter = scanAdapter.value
            layoutManager = LinearLayoutManager(this@ClaimSummaryFragment.context)
        }

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Logged on each view creation, not just once per fragment.
        screenTracker.trackScreen(requireActivity(), AnalyticsScreen.CLAIM_REVIEW)
    }

    val scanAdapter = lazy {
        // Built once per fragment by SummaryCallback kind 0; the cast throws if that call returns
        // anything other than a SummaryAdapter.
        SummaryCallback(this, 0)() as SummaryAdapter
    }

    val secondaryAdapter = lazy {
        SummaryCallback(this, 5)()
    }
}
