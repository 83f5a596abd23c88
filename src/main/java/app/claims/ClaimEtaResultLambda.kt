/*
 * Packs several actions of the claim ETA result screen into one function object, chosen by the
 * kind given at construction. Kind 0 returns the hosting activity as a ClaimScreenHost. Kind 2
 * ends the claim through ClaimActivity.finishClaim, and kind 3 finishes the activity with
 * RESULT_OK. Kind 1 and any other value clear the selected item and detail, the attachments and
 * the last result, then navigate to a fixed destination.
 */
package app.claims

import android.app.Activity
import app.claim.ClaimScreenHost
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.claimsV2Submission.ClaimEtaResultFragment

class ClaimEtaResultLambda(
    private val fragment: ClaimEtaResultFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity() as ClaimScreenHost
        1 -> {
            // Resets the claim state before navigating again
            val activity = fragment.lazyDelegate.value as ClaimActivity
            val claimViewModel = activity.claimViewModel
            val claimForm = claimViewModel.claimForm
            claimForm.selectedItem = null
            claimForm.selectedDetail = null
            claimViewModel.attachments.clear()
            claimViewModel.lastResult = null
            activity.navController.navigate(2131361904, null, null)
        }
        2 -> (fragment.lazyDelegate.value as ClaimActivity).finishClaim()
        3 -> {
            // The result is set before finish so the calling activity receives RESULT_OK.
            fragment.requireActivity().setResult(Activity.RESULT_OK)
            fragment.requireActivity().finish()
        }
        else -> {
            // Resets the claim state before navigating again
            val activity = fragment.lazyDelegate.value as ClaimActivity
            val claimViewModel = activity.claimViewModel
            val claimForm = claimViewModel.claimForm
            claimForm.selectedItem = null
            claimForm.selectedDetail = null
            claimViewModel.attachments.clear()
            claimViewModel.lastResult = null
            activity.navController.navigate(2131361904, null, null)
        }
    }
}
