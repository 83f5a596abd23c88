/*
 * Dispatches one-argument callbacks from the claim summary screen to the fragment, its view models
 * or the host activity; kind chooses the action and how arg is cast. The kinds cover removing an
 * image, cancelling the review, replacing the answers list, submitting, showing a message, and
 * setting the processing, submit and answer flags. An arg of the wrong type for its kind fails
 * with ClassCastException.
 */
package app.ui4

import app.auth.flow.FeatureFlag
import app.benefits.header.AnalyticsTracker
import app.claim.ClaimScreenHost
import app.di.ClaimSubmissionLoadingSheetDirections
import app.di.ClaimSubmissionV2LoadingSheetDirections
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import io.sentry.m1_2

class ClaimSummaryCallback(
    @JvmField val fragment: ClaimSummaryFragment,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val position = arg as Int
                (fragment.secondaryAdapter.value as ClaimActivity).removeClaimImage(position)
            }
            1 -> {
                (fragment.secondaryAdapter.value as ClaimScreenHost).cancelReview(AnalyticsScreen.CLAIM_REVIEW)
            }
            2 -> {
                // Uses setValue, so this kind must run on the main thread; observers see the new
                // list at once.
                fragment.summaryViewModel.answers.value = arg as ArrayList<ImageScan>
            }
            3 -> {
                val editing = arg as Pair<Any?, Any?>
                val tracker = fragment.screenTracker
                tracker.trackEvent(
                    "claim_review_submit_clicked",
                    null,
                    "link_click",
                    fragment.requireActivity(),
                    AnalyticsScreen.CLAIM_REVIEW
                )
                val host = fragment.secondaryAdapter.value as ClaimActivity
                val claims = editing.first as List<ImageScan>
                val showLoadingSheet = editing.second as Boolean
                // Both branches navigate with the same arguments, the scans as an array and the
                // loading-sheet flag; only the flag store picks the V2 or the older destination.
                if (host.featureFlagStore.isEnabled(FeatureFlag.CLAIMS_V2_EXPERIENCE)) {
                    val controller = host.navController
                    controller.navigate(
                        ClaimSubmissionV2LoadingSheetDirections(
                            claims.toTypedArray(),
                            showLoadingSheet
                        )
                    )
                } else {
                    val controller = host.navController
                    controller.navigate(
                        ClaimSubmissionLoadingSheetDirections(
                            claims.toTypedArray(),
                            showLoadingSheet
                        )
                    )
                }
            }
            4 -> {
                val message = arg as String
                val snackBarHelper = fragment.snackBarHelper
                val root = fragment.requireView()
                val binding = fragment.binding!!
                // The fab is passed only while claimsViewModel.existingScans is non-empty;
                // otherwise null is passed.
                m1_2.G(
                    snackBarHelper,
                    message,
                    root,
                    0,
                    if (!fragment.claimsViewModel.existingScans.isEmpty()) binding.fab else null,
                    20
                )
            }
            5 -> {
                fragment.claimsViewModel.isProcessing = arg as Boolean
            }
            6 -> {
                // postValue may be called from any thread; if several values are posted before the
                // main thread runs, only the last is delivered.
                fragment.summaryViewModel.submitState.postValue(arg as Boolean)
            }
            else -> {
                // Any kind above 6 lands here: the answer is logged with response set to it and
                // then becomes canSubmit.
                val isYes = arg as Boolean
                val tracker7 = fragment.screenTracker
                tracker7.trackEvent(
                    "claim_review_question_answered",
                    mapOf(Pair("response", isYes)),
                    "link_click",
                    fragment.requireActivity(),
                    AnalyticsScreen.CLAIM_REVIEW
                )
                fragment.summaryViewModel.canSubmit.postValue(isYes)
            }
        }
    }
}
