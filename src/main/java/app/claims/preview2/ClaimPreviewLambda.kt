/*
 * A zero-argument function whose action is picked by id: 0 returns the host activity as
 * ClaimSubmissionActivity, 1 navigates to claim details with the fragment's category and chat
 * flag, and any other id navigates back from the photo review screen.
 */
package app.claims.preview2

import app.support.findNavController
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.submitV3.claimPreview.ClaimPreviewFragment
import au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity

class ClaimPreviewLambda(
    val fragment: ClaimPreviewFragment,
    val id: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (id) {
            // Throws ClassCastException under any other host activity.
            0 -> return fragment.requireActivity() as ClaimSubmissionActivity
            1 -> {
                val navController = fragment.findNavController()
                val args = fragment.args
                val categoryItem = fragment.args.categoryItem
                navController.navigate(ClaimDetailsDirections(categoryItem, args.isChatEnabled))
                return Unit
            }
            else -> {
                fragment.claimSubmissionNavigationHandler.navigateBack(AnalyticsScreen.CLAIM_PHOTO_REVIEW)
                return Unit
            }
        }
    }
}
