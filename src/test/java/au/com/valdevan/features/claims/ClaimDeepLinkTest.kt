/*
 * Starts MainActivity with a VIEW intent carrying a claims-history deep link, then checks that
 * navigation lands on the claim details destination and that the screen receives the decoded claim
 * URL.
 */
package au.com.valdevan.features.claims

import android.content.Intent
import android.net.Uri
import android.os.Looper
import au.com.valdevan.R
import au.com.valdevan.features.claims.details.ClaimDetailsFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A claim's deep link, as MainActivity receives it, opens the claim details screen on the claim's URL. */
@RunWith(RobolectricTestRunner::class)
class ClaimDeepLinkTest {

    @Test
    fun claimLinkOpensTheClaimDetails() {
        // The url query parameter is percent-encoded, and the details screen must receive it
        // decoded, as /claims/42.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/claims/history?url=%2Fclaims%2F42"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Navigation triggered by the intent can be posted to the main looper, so idling runs it
        // before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimDetailsFragment, activity.navController.currentDestination!!.id)
        // Takes the first top-level fragment that has children as the navigation host.
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        // The primary navigation fragment is the fragment of the destination currently shown.
        val screen = host.childFragmentManager.primaryNavigationFragment as ClaimDetailsFragment
        assertEquals("/claims/42", screen.requireArguments().getString("claimUrl"))
    }
}
