package au.com.valdevan.features.claims

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.benefits.header.LoadState
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimDetailResponse
import au.com.valdevan.features.claims.details.ClaimDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A recent claim on the feed opens RecentClaimActivity on the claim details screen, which shows the claim. */
@RunWith(RobolectricTestRunner::class)
class RecentClaimActivityTest {

    @Test
    fun recentClaimOpensTheClaimDetails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentClaimActivity::class.java)
            .putExtra("recent_claim_data", Action(rawValue = "{app_scheme}://claim?url=%2Fclaims%2F42"))
        val activity = Robolectric.buildActivity(RecentClaimActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single() as ClaimDetailsFragment
        assertEquals("/claims/42", screen.requireArguments().getString("claimUrl"))

        screen.viewModel.claimUrlState.value = ClaimDetailResponse(null,
            ClaimDetailResponse.Heading(null, null, null, null, null), null, emptyList(), null)
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.requireView()
        assertEquals("Claims Detail", view.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals("Status: Paid", view.findViewById<TextView>(R.id.text_end)!!.text.toString())
    }

    @Test
    fun errorBoxRetryLoadsTheClaimAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentClaimActivity::class.java)
            .putExtra("recent_claim_data", Action(rawValue = "{app_scheme}://claim?url=%2Fclaims%2F42"))
        val activity = Robolectric.buildActivity(RecentClaimActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single() as ClaimDetailsFragment
        // The first load fails (no claims server here).
        repeat(40) { if (screen.viewModel.loadingState.value != LoadState.ERROR) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        val states = mutableListOf<LoadState?>()
        screen.viewModel.loadingState.observeForever { states += it }
        // The failed load's box: its button loads the claim again.
        screen.binding!!.section.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(LoadState.ERROR, LoadState.LOADING), states.take(2))
    }
}
