/*
 * Shows the claim-submitted success screen. It reads the submission result from the navigation
 * arguments, gives its reference number to a fragment-scoped ClaimingViewModel bound to the
 * layout, and sets up the action button. Once the view exists, it tracks the screen, sends one
 * analytics event per submitted category, and ends the claim through ClaimActivity when
 * documentsList emits.
 */
package au.com.valdevan.features.claims

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import app.claim.ClaimSubmissionFragmentArgs
import app.claim.ClaimingViewModel
import app.claim.FragmentComponentBase
import app.ui.binding.SuccessScreenBinding2
import feedback.UsabillaLauncher
import insets.setBottomPadding
import javax.inject.Inject

class ClaimSubmissionFragment : FragmentComponentBase() {

    private val navArgs: ClaimSubmissionFragmentArgs by navArgs()

    @Inject
    lateinit var feedbackProvider: UsabillaLauncher

    /**
     * Null until onCreateView; the non-null assertions below depend on that order.
     */
    private var binding: SuccessScreenBinding2? = null

    private val viewModel: ClaimingViewModel by viewModels()

    private val lazyTracker by lazy { screenTracker }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SuccessScreenBinding2.inflate(inflater, container, false)
        // The claim id comes from the submission's reference number, and hasChanges is set to true
        // for every submission shown here.
        viewModel.apply {
            currentClaimId = navArgs.successData.referenceNo
            hasChanges = true
        }
        binding!!.setViewModel(viewModel)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Schedules the feedback prompt with no delay each time the view is created.
        feedbackProvider.scheduleAfterSeconds(0)

        val title = resources.getString(R.string.navigate_to_home)
        // Labels the button with the navigate_to_home string, extends it and adds the
        // error_fab_bottom_padding bottom padding.
        binding!!.actionButton.run {
            text = title
            extend()
            setBottomPadding(
                this,
                bottomPaddingRes = R.dimen.error_fab_bottom_padding
            )
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        screenTracker.trackScreen(activity, AnalyticsScreen.CLAIM_SUBMITTED)
        // The Done button fires documentsSource (call()); its observer ends the claim (the grab-bag
        // ActionHandler's kind 4 calls the host's onClaimSubmitted, which ClaimActivity holds as finishClaim).
        viewModel.documentsList.observe(viewLifecycleOwner) { (activity as ClaimActivity).finishClaim() }
        // Sends one event per category name, so three submitted categories produce three events,
        // each with the name first and the same fixed properties.
        navArgs.successData.submittedCategoryNames.forEach { event ->
            screenTracker.trackEvent(
                event, mapOf(
                    "tealium_event" to "claim_category_submitted",
                    "tealium_event_type" to "activity"
                ), "claim_category_submitted", activity, AnalyticsScreen.CLAIM_SUBMITTED
            )
        }
    }

}
