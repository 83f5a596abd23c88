/*
 * Builds navigation directions out of the claims landing screen that take no arguments, each
 * wrapping one fixed action id: one goes to the claims form and one to the claims list.
 */
package au.com.valdevan.features.claims.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valdevan.R

public class ClaimsLandingFragmentDirections private constructor() {
    public companion object {
        public fun actionClaimsLandingFragmentToClaimsFormFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_claimsLandingFragment_to_claimsFormFragment)

        public fun actionClaimsLandingFragmentToClaimsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_claimsLandingFragment_to_claimsListFragment)
    }
}
