package claimdisclaimer

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClaimDisclaimerFragmentArgs(
    val isMakingClaim: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimDisclaimerFragmentArgs {
            bundle.classLoader = ClaimDisclaimerFragmentArgs::class.java.classLoader
            // The argument has a default, so a bundle without it opens the screen as not making a claim.
            val __isMakingClaim: Boolean = if (bundle.containsKey("isMakingClaim")) bundle.getBoolean("isMakingClaim") else false
            return ClaimDisclaimerFragmentArgs(__isMakingClaim)
        }
    }
}
