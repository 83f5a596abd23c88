package app.claims.ui

import androidx.navigation.NavController
import app.navigation4.BaseNavigationActivity
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

/**
 * What [ScanFlowLauncher.create] builds for a screen of the submit v3 flow (the before-you-start
 * screen BrideLinFragment and the review ClaimReviewFragment): the flow's shared
 * [ScanViewModelState] read as the screen shows it, and the screen's selections handed to the
 * flow's activity and navigation.
 */
class ScanFlowViewModel(
    private val launcher: ScanFlowLauncher,
    private val activity: BaseNavigationActivity,
    private val navController: () -> NavController,
    private val scanViewModel: ScanViewModelState,
) {
    val state = State()

    inner class State {
        /**
         * The flow's scan: the first of the shared state's selected items, the list that
         * ClaimReviewViewModel reads as the pre-scanned images.
         */
        val scan: ImageScanV2?
            get() = scanViewModel.selectedItems?.firstOrNull() as ImageScanV2?

        /** Closes the flow: its activity finishes. */
        fun onCloseSelected() {
            activity.finish()
        }
    }

    /** The flow's title, the string the submission activity names its content with. */
    val title: String
        get() = activity.getString(R.string.claim_submit_v3_title)

    /** No file says when the before-you-start step may be skipped, so it is never offered. */
    val canSkip: Boolean
        get() = false

    /** Skipping leaves the flow, as closing it does. */
    fun onSkipSelected() {
        activity.finish()
    }

    /**
     * The before-you-start screen's other option: the help (contact us) screen, launched from that
     * screen as its handler (BrideLinCallbacks) launches it.
     */
    fun onViewOptionSelected() {
        launcher.launchFrom(AnalyticsScreen.CLAIM_BEFORE_YOU_START)
    }

    /** Goes on to the flow's next step through the action the before-you-start handler navigates by. */
    fun onSubmitSelected() {
        navController().navigate(NEXT_STEP_ACTION)
    }

    /** Back to the step that took the photo. */
    fun onRetakeSelected() {
        navController().popBackStack()
    }

    /** No file says what selecting one of the review's parts does; it changes nothing. */
    fun onComponentSelected() {
    }

    private companion object {
        // The action BrideLinCallbacks kind 1 navigates on by.
        const val NEXT_STEP_ACTION = 2131361944
    }
}
