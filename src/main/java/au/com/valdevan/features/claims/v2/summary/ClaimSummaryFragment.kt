/*
 * Shows the claim review screen: a list that ClaimSummaryViewModel builds from the scanned
 * receipts, a submit button and a footer with a linked disclaimer. When the view is created, the
 * fragment seeds the view model from the navigation arguments, or from the activity-scoped
 * ClaimsViewModelV2 when state is being restored. It then observes the view model's LiveData to
 * feed the adapter, enable submit, show snackbars and pass submit events to the host activity.
 * Adapter callbacks record analytics and write the user's answer back into the view model.
 * Navigation goes through the activity cast to ClaimNavigation, or through the fragment's
 * NavController.
 */
package au.com.valdevan.features.claims.v2.summary

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import au.com.valdevan.R
import au.com.valdevan.features.claims.v2.ClaimsViewModelV2
import app.main.core.common.WebLinkNavigation
import app.main.core.common.localizedString
import app.main.core.common.setLinkedText
import app.main.core.common.trackEvent
import app.main.core.common.trackScreen
import app.main.core.databinding.FragmentClaimSummaryBinding
import app.main.core.features.ui.claims.ClaimNavigation
import app.main.core.features.ui.claims.summary.BaseClaimFragment
import app.main.core.features.ui.claims.summary.ClaimSummaryAdapter
import app.main.core.features.ui.claims.summary.ClaimSummaryFragmentArgs

class ClaimSummaryFragment : BaseClaimFragment() {

    /**
     * Scoped to this fragment, while claimsViewModel is shared across the activity and outlives
     * this fragment, which is why it supplies the scans after recreation.
     */
    private val viewModel by viewModels<ClaimSummaryViewModel>()
    private val claimsViewModel by activityViewModels<ClaimsViewModelV2>()

    private val args: ClaimSummaryFragmentArgs by navArgs()

    private var _binding: FragmentClaimSummaryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Created with the fragment rather than with its view, so it survives view recreation;
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter = ClaimSummaryAdapter(
        onDeleteClick = { result ->
            analytics.trackEvent(
                "claim_review_delete_receipt_clicked",
                activity = requireActivity()
            )
            if (viewModel.images.isNotEmpty()) {
                context?.let {
                    MaterialAlertDialogBuilder(it).apply {
                        setTitle(localizedString(R.string.claim_summary_deleteConfirmation_title))
                        setMessage(localizedString(R.string.claim_summary_deleteConfirmation_message))

                        val deleteLabel =
                            localizedString(R.string.claim_summary_deleteConfirmation_deleteButton)
                        setPositiveButton(deleteLabel) { _, _ -> }

                        val cancelLabel =
                            localizedString(R.string.claim_summary_deleteConfirmation_cancelButton)
                        setNegativeButton(cancelLabel) { _, _ -> }
                    }.create().apply {
                        setOnShowListener {

                        }
                    }.show()
                }
            } else {
                // When no images remain, no dialog is shown and the activity handles the empty
                // summary instead.
                navigator.onSummaryEmpty()
            }
        },
        onAnswered = { answer ->
            val params = mapOf("response" to answer)
            analytics.trackEvent(
                "claim_review_question_answered",
                params,
                activity = requireActivity()
            )
            viewModel.answer = answer
            viewModel.updateSubmitState()
        },
        onPositiveButtonClick = {
            navigator.continueFromSummary()
        }
    )

    /**
     * Cast on first use, so the host activity must implement ClaimNavigation, and
     * WebLinkNavigation for host, or the first access throws ClassCastException.
     */
    private val navigator by lazy { requireActivity() as ClaimNavigation }
    private val host by lazy { requireActivity() as WebLinkNavigation }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        _binding =
            FragmentClaimSummaryBinding.inflate(inflater).also {
                it.lifecycleOwner = viewLifecycleOwner
                // Gives the layout's data binding the view model; the lifecycle owner set above
                // lets bound LiveData keep updating the views.
                it.viewModel = viewModel
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the adapter's hold on the destroyed RecyclerView before the binding reference
        // is cleared.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // On restored state the scans come from the activity-scoped ClaimsViewModelV2 instead of
        // the navigation arguments; in both cases initialize does nothing if this view model
        // instance is already initialized, so a retained instance keeps its images and answer.
        if (savedInstanceState != null) {
            viewModel.initialize(claimsViewModel.scanResults)
        } else {
            val results = args.scanResults.toList()
            viewModel.initialize(results)
        }

        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.status.observe(viewLifecycleOwner) {
            // Submit is enabled only when there is at least one image and a non-null answer, as
            // computed by updateSubmitState.
            binding.submitButton.isEnabled = it == ClaimSummaryViewModel.Status.READY_TO_SUBMIT
        }

        // The event carries the images list and the possibly null answer as a Pair.
        viewModel.submitEvent.observe(viewLifecycleOwner) { (images, answer) ->
            analytics.trackEvent(
                "claim_review_submit_clicked",
                activity = requireActivity()
            )
            navigator.submitClaim(images, answer)
        }

        viewModel.disclaimerText.observe(viewLifecycleOwner) {
            binding.footerLayout.footer.setLinkedText(it) {
                host.openLink()
            }
        }

        viewModel.message.observe(viewLifecycleOwner) {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
        }

        // Copies the activity-level readiness flag into this view model's footer visibility.
        claimsViewModel.isReady.observe(viewLifecycleOwner) { isReady ->
            viewModel._footerVisible.value = isReady
        }

        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            toolbar.setNavigationOnClickListener {
                navigator.closeSummary()
            }

            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.claim_summary_add_claim -> {
                        val fragNavController = findNavController()
                        // Tells the categories screen that it was opened from the summary.
                        val bundle = Bundle().apply { putBoolean("fromSummary", true) }
                        fragNavController.navigate(
                            R.id.action_claimSummaryFragment_to_claimCategoriesFragment,
                            bundle
                        )
                        // Returning true consumes the click; any other menu item is reported as
                        // unhandled.
                        true
                    }
                    else -> false
                }
            }
        }

        analytics.trackScreen(requireActivity(), "claim_review")

    }
}
