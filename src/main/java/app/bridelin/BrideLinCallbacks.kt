/*
 * Gathers three actions of BrideLinFragment behind one no-argument function, so a single class can
 * serve as several different callbacks.
 */
package app.bridelin

import app.outline.Outlines
import app.support.FragmentNavigation
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.submitV3.brideLin.BrideLinFragment
import au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity

// kind 0 returns the host activity, 1 navigates on, any other kind hands over to the submission navigation.
class BrideLinCallbacks(
    private val fragment: BrideLinFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // The cast throws if the fragment's activity is not a ClaimSubmissionActivity.
        0 -> fragment.requireActivity() as ClaimSubmissionActivity
        1 -> {
            Outlines.switchNavOption(2131361944, FragmentNavigation.navController(fragment))
            // The navigation branches return Unit so that every kind still yields an Any.
            Unit
        }
        else -> {
            fragment.claimSubmissionNavigationHandler
                .launchFrom(AnalyticsScreen.CLAIM_BEFORE_YOU_START)
            Unit
        }
    }
}
