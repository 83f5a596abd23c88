/*
 * Navigation from the claims disclaimer: one action, with no arguments, leading to the claims
 * landing screen.
 */
package au.com.valdevan.features.claims.disclaimer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valdevan.R

public class ClaimDisclaimerFragmentDirections private constructor() {
    public companion object {
        public fun actionClaimsDisclaimerToClaimsLandingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_claimsDisclaimer_to_claimsLandingFragment)
    }
}
