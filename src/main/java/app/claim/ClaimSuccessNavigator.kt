/*
 * Waits 1.3 seconds, then asks the hosting ClaimActivity to open the submission screen with the
 * given success data.
 */
package app.claim

import android.app.Activity
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.ClaimSubmissionLoadingSheet
import kotlinx.coroutines.delay

internal class ClaimSuccessNavigator(
    private val fragment: ClaimSubmissionLoadingSheet,
    private val successData: ClaimSubmissionSuccessData
) {
    public final suspend fun navigate() {
        // delay can be cancelled, so cancelling the calling coroutine during the wait skips
        // navigation. If the fragment detaches during the wait, requireActivity throws.
        delay(1300L);
        val activity: Activity = this.fragment.requireActivity();
        ((activity as ClaimScreenHost) as ClaimActivity).navigateToSubmission(this.successData);
    }
}
