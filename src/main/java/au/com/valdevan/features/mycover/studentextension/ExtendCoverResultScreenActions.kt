/*
 * Runs one click or lookup for the extend-cover result screen as a no-argument function, with the
 * action picked by variant. Variant 0 returns the hosting activity. The other variants close that
 * activity, or log an analytics event and open the contact-us destination, and then return Unit.
 */
package au.com.valdevan.features.mycover.studentextension

import androidx.navigation.fragment.findNavController
import au.com.valdevan.common.AnalyticsScreen

class ExtendCoverResultScreenActions(val fragment: ExtendCoverResultScreenFragment, val variant: Int) : () -> Any {

    override fun invoke(): Any {
        when (variant) {
            // Throws ClassCastException if the fragment is hosted by any other activity type.
            0 -> return fragment.requireActivity() as ExtendCoverActivity
            1 -> {
                fragment.extendCoverActivity.supportFinishAfterTransition()
            }
            // Variants 2 and 4 send the same event name and differ only in the analytics screen,
            // which is also passed to the contact-us navigation.
            2 -> {
                val analytics = fragment.screenTracker
                val activity = fragment.extendCoverActivity
                val screen = AnalyticsScreen.EXTEND_COVER_QUOTE_INELIGIBLE
                analytics.trackEvent("cover_ineligible_contact_clicked", context = activity, screen = screen)
                fragment.findNavController().navigate(NavigateToContactUsAction(screen))
            }
            3 -> {
                // The event is tracked before the activity finishes, while the activity is still
                // alive to serve as its context.
                fragment.screenTracker.trackEvent(
                    "cover_ineligible_cancel_clicked",
                    context = fragment.extendCoverActivity,
                    screen = AnalyticsScreen.EXTEND_COVER_QUOTE_INELIGIBLE
                )
                fragment.extendCoverActivity.supportFinishAfterTransition()
            }
            4 -> {
                val analytics = fragment.screenTracker
                val activity = fragment.extendCoverActivity
                val screen = AnalyticsScreen.EXTEND_COVER_UNAVAILABLE
                analytics.trackEvent("cover_ineligible_contact_clicked", context = activity, screen = screen)
                fragment.findNavController().navigate(NavigateToContactUsAction(screen))
            }
            else -> fragment.extendCoverActivity.supportFinishAfterTransition()
        }
        return Unit
    }
}
