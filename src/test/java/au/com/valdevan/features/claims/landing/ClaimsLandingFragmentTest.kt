package au.com.valdevan.features.claims.landing

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The claims tab of MainActivity opens the claims landing; its new claim button starts the claim flow. */
@RunWith(RobolectricTestRunner::class)
class ClaimsLandingFragmentTest {

    @Test
    fun claimsTabShowsTheLandingAndNewClaimOpensTheClaimFlow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.claims_nav_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        val landing = host.childFragmentManager.primaryNavigationFragment as ClaimsLandingFragment
        assertNotNull(landing.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter)

        landing.binding!!.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ClaimActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
