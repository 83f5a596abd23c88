/*
 * Routes one-argument callbacks from the claims landing screen, with kind choosing how the
 * argument is cast and used. Kind 0 hands an Action to the activity's deep-link router, tagged
 * with the claims home screen. Kinds 1 and 2 set toolbar titles, 3 works on the swipe refresh, and
 * any other kind sets the FAB label. A wrong argument type throws ClassCastException, and the view
 * branches use binding!!, which throws when the fragment has no binding.
 */
package app.claims.home

import app.benefits.header.HeaderItem
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
import au.com.valdevan.features.main.MainActivity

class ClaimsLandingCallback(
    val fragment: ClaimsLandingFragment,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 ->  {
                // The activity must be MainActivity, and requireActivity throws if the fragment is
                // detached.
                val action = p1 as Action
                (fragment.requireActivity() as MainActivity).deepLinkRouter.handleAction(action, AnalyticsScreen.CLAIMS_HOME)
            }
            1 -> fragment.binding!!.let { binding ->
                val str = p1 as String
                binding.collapsingToolbar.title = str
            }
            2 -> fragment.binding!!.let { binding ->
                val headerItem = p1 as HeaderItem
                binding.toolbar.title = headerItem.header
            }
            3 -> {
                val showLoading = p1 as Boolean
                if (showLoading) {
                    fragment.binding!!.swipeRefresh.isRefreshing = false
                }
            }
            else -> {
                // A null Action or a null displayName leaves the FAB text unchanged.
                val fabAction = p1 as Action?
                fabAction?.displayName?.let {
                    fragment.binding!!.fab.text = it
                }
            }
        }
    }
}
