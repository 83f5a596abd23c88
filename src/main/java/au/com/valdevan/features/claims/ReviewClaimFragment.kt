/*
 * Shows the receipts gathered for a claim as a list and lets the user change a receipt's category,
 * delete a receipt, answer a yes/no question and submit. On each view creation the receipts are
 * loaded into the screen's own ReviewClaimViewModel. Its LiveData then drive the list, the empty
 * state, the submit button, the footer, messages and the progress bar. Adapter callbacks and
 * button clicks write back into that view model, and moving to another screen is handed to the
 * host activity. The host activity is cast to ClaimNavigation and WebLinkNavigation in onAttach,
 * which must run before any handler uses them.
 */
package au.com.valdevan.features.claims

import app.navigation2.BaseFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valdevan.R
import au.com.valdevan.common.WebLinkNavigation
import au.com.valdevan.common.renderAsHtml
import au.com.valdevan.common.resolveThemeColor
import au.com.valdevan.common.show
import au.com.valdevan.common.showOrGone
import au.com.valdevan.common.stringRes
import au.com.valdevan.common.trackEvent
import au.com.valdevan.common.trackScreen
import au.com.valdevan.databinding.FragmentReviewClaimBinding
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.checklist.ClaimsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_review_claim.*
import timber.log.Timber
import java.io.File

class ReviewClaimFragment : BaseFragment() {
    private val reviewViewModel: ReviewClaimViewModel by viewModels()
    private val claimsViewModel: ClaimsViewModel by activityViewModels()
    private val args: ReviewClaimFragmentArgs by navArgs()
    /**
     * Created with the fragment, not the view, so the same adapter is reattached whenever the view
     * is recreated. Its four callbacks are method references into this fragment.
     */
    private val adapter = ReviewClaimsAdapter(::onEdit, ::onDelete, ::onChecked, ::onDocumentDeleteDismissed)
    /**
     * Set in onAttach by an unchecked cast, so a host that is not a ClaimNavigation fails there
     * with a ClassCastException.
     */
    private lateinit var claimNavigation: ClaimNavigation
    lateinit var webLinkNavigation: WebLinkNavigation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the add-receipt menu item would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_claim_summary, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding only supplies the root view. The views used below are reached through the
        // synthetic imports of fragment_review_claim.
        val binding = FragmentReviewClaimBinding.inflate(inflater)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.claim_summary_add_claim -> {
                analytics.trackEvent("claim_review_another_receipt_clicked", activity = activity)
                claimNavigation.addAnotherReceipt()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When state is being restored, the receipts come from the activity-scoped selectedScans,
        // copied into a new ArrayList. On first creation they come from the navigation argument
        // array instead. Either way initImages runs each time the view is created.
        savedInstanceState?.let {
            Timber.d("On Saved State restored in review claim fragment.")

            val scans = claimsViewModel.selectedScans
            reviewViewModel.initImages(ArrayList(scans))
            Timber.d("On Saved State restored and initialised in review claim fragment. Count of items ${scans.size}")
        } ?: run {
            reviewViewModel.initImages(arrayListOf(*args.images))
            Timber.d("Init with args in review claim fragment.")
        }

        reviewViewModel.reviewItems.observe(viewLifecycleOwner) {
            adapter.differ.submitList(it)
        }
        // Null events are skipped, so only a set receipt opens category editing.
        reviewViewModel.imageEvent.observe(viewLifecycleOwner) {
            it?.let { image ->
                claimNavigation.editCategory(image)
            }
        }
        // The button is enabled only in READY_TO_SUBMIT. Any other state, including an unanswered
        // question, disables it.
        reviewViewModel.status.observe(viewLifecycleOwner) {
            submitButton.isEnabled = it == ReviewClaimViewModel.SubmitState.READY_TO_SUBMIT
        }
        // The submit click handler below sets this event, and its first and second values are the
        // receipt list and the user's answer.
        reviewViewModel.imagesEvent.observe(viewLifecycleOwner) {
            analytics.trackEvent("claim_review_submit_clicked", activity = activity)
            claimNavigation.submitClaim(it.first, it.second)
        }
        reviewViewModel.disclaimerText.observe(viewLifecycleOwner) { disclaimer ->
            footer.renderAsHtml(disclaimer, FooterLinkClickListener(this))
        }
        // One flag swaps the list, its bottom strip and the add-receipt menu item for the
        // empty-state message and add button.
        reviewViewModel.empty.observe(viewLifecycleOwner) { empty ->
            recyclerView.show(!empty)
            no_claims_feedback.show(empty)
            addClaimBtn.showOrGone(empty)
            bottom_strip.show(!empty)
            appBar.findViewById<View>(R.id.claim_summary_add_claim).showOrGone(!empty)
        }
        reviewViewModel.message.observe(viewLifecycleOwner) { message ->
            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
        }
        // Forwards the activity-wide loading flag so the review view model can combine it into
        // isBusy.
        claimsViewModel.isLoadingLive.observe(viewLifecycleOwner) { isLoading ->
            reviewViewModel.claimsLoading.value = isLoading
        }
        reviewViewModel.isBusy.observe(viewLifecycleOwner) { isBusy ->
            progressBar.showOrGone(isBusy)
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        // Clicking does nothing while hasConfirmedInjuryWorkRelated is null. With three receipts
        // where one file is 0 bytes long, fileError is set and no submit event fires. Only when
        // every file has content does imagesEvent start the submission.
        submitButton.setOnClickListener {
            analytics.trackEvent("claim_review_submit_clicked", activity = activity)
            val answer = reviewViewModel.hasConfirmedInjuryWorkRelated
            if (answer != null) {
                // Receipts with an empty file can't be submitted
                if (reviewViewModel.images.any { File(it.eImage.path).length() == 0L }) {
                    reviewViewModel.fileError.value =
                        reviewViewModel.resource.getString(R.string.claim_zero_file_size_error)
                } else {
                    reviewViewModel.imagesEvent.value = Pair(reviewViewModel.images, answer)
                }
            }
        }
        (activity as? AppCompatActivity)?.setSupportActionBar(appBar)
        appBar.findViewById<View>(R.id.claim_summary_add_claim).setOnClickListener {
            claimNavigation.addAnotherReceipt()
        }
        // The toolbar's back arrow uses the host's navigateBack rather than the default up
        // behaviour.
        appBar.setNavigationOnClickListener {
            claimNavigation.navigateBack()
        }

        analytics.trackScreen(activity, "claim_review")

        addClaimBtn.setOnClickListener {
            claimNavigation.addAnotherReceipt()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 3 that carry data are handled. Both the category and the
        // id extras must be present.
        if (requestCode == 3 && data != null) {
            val category = data.getParcelableExtra<ClaimCategoryItem>("category")
            val id = data.getStringExtra("id")
            if (category != null && id != null) {
                // The matching receipt's category is changed in place. The same list is then
                // passed to updateImages to refresh what is shown. An id with no match changes
                // nothing, but updateImages still runs.
                reviewViewModel.images.firstOrNull { it.id == id }?.category = category
                reviewViewModel.updateImages(reviewViewModel.images)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        claimNavigation = activity as ClaimNavigation

        // Checked explicitly so a wrong host fails with a clear message instead of a bare cast
        // exception.
        if (activity !is WebLinkNavigation) {
            throw RuntimeException("Activity does not implement WebLinkNavigation")
        }
        webLinkNavigation = activity as WebLinkNavigation
    }

    private fun onEdit(id: String) {
        analytics.trackEvent("claim_review_edit_category_clicked", activity = activity)
        // An id not found in the current receipts is ignored. A found receipt is sent through
        // imageEvent, whose observer opens category editing.
        reviewViewModel.images.firstOrNull { it.id == id }?.let { image ->
            reviewViewModel.imageEvent.value = image
        }
    }

    private fun onDelete(id: String) {
        analytics.trackEvent("claim_review_delete_receipt_clicked", activity = activity)
        // If no receipts are left, the activity is finished instead of showing the confirmation
        // dialog.
        if (reviewViewModel.images.isNotEmpty()) {
            context?.let { ctx ->
                val builder = MaterialAlertDialogBuilder(ctx).apply {
                    setTitle(stringRes(R.string.claim_summary_deleteConfirmation_title))
                    setMessage(stringRes(R.string.claim_summary_deleteConfirmation_message))
                    setPositiveButton(stringRes(R.string.claim_summary_deleteConfirmation_deleteButton)) { dialog, _ ->
                        reviewViewModel.onDelete(id)
                        dialog.dismiss()
                    }
                    setNegativeButton(stringRes(R.string.claim_summary_deleteConfirmation_cancelButton)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                val alertDialog = builder.create()
                with(alertDialog) {
                    // The buttons are coloured in the show listener because AlertDialog creates
                    // its buttons only when it is shown. Both use the theme's colorOnBackground.
                    setOnShowListener {
                        with(ctx.resolveThemeColor(R.attr.colorOnBackground)) {
                            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(this)
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(this)
                        }
                    }
                }
                alertDialog.show()
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * The answer is stored and the status recomputed, which in turn enables or disables the submit
     * button.
     */
    private fun onChecked(isChecked: Boolean) {
        analytics.trackEvent("claim_review_question_answered", mapOf("response" to isChecked), activity = activity)
        reviewViewModel.hasConfirmedInjuryWorkRelated = isChecked
        reviewViewModel.updateStatus()
    }

    private fun onDocumentDeleteDismissed() {
        // Only tells the host to refresh its status. The review list itself is left unchanged
        // here.
        claimNavigation.updateStatus()
    }

    companion object {
        const val NO_RESULT_CODE = 0
    }
}
