package au.com.valdevan.features.claims.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.priterix.ClaimsRepository
import au.com.valdevan.R
import au.com.valdevan.databinding.ClaimListItemBinding
import au.com.valdevan.databinding.ClaimsHistoryFragmentBinding
import au.com.valdevan.domain.model.ClaimsHistoryResponse
import au.com.valdevan.domain.model.ClaimsHomeResponse
import au.com.valdevan.domain.model.Field
import au.com.valdevan.features.main.MainActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The claims landing's claims list action opens the claims history; its rows' actions go to the app's action router. */
@RunWith(RobolectricTestRunner::class)
class ClaimsHistoryFragmentTest {

    @Test
    fun claimsListShowsTheHistoryAndARowOpensItsClaim() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.claims_nav_graph)
        shadowOf(Looper.getMainLooper()).idle()
        // As the landing's menu_claim_list handler navigates.
        activity.navController.navigate(R.id.action_claimsLandingFragment_to_claimsListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        val screen = host.childFragmentManager.primaryNavigationFragment as ClaimsHistoryFragment
        val binding = DataBindingUtil.getBinding<ClaimsHistoryFragmentBinding>(screen.requireView())!!
        // No server answers here (no base URL is set), so the first load gives none and the error box shows.
        assertEquals(View.VISIBLE, binding.errorLayout.root.visibility)

        // The error box's tap loads the history again (here the repository's cached one).
        val component = (RuntimeEnvironment.getApplication() as au.com.valdevan.BaseApplication).generatedComponent() as app.di.AppComponent
        val item = Json { explicitNulls = false }.decodeFromString(ClaimsHomeResponse.Sections.Body.Claims.Item.serializer(),
            """{"title":{"displayValue":"Dental"},"subtitle":{"displayValue":"Submitted 3 March"},"status":{"displayValue":"Paid"},
            "action":{"actionType":"AppLink","rawValue":"{app_scheme}://member/claims/history?url=%2Fclaims%2F42"}}""")
        (component.claimsRepository.get() as ClaimsRepository).cachedClaimHistory = ClaimsHistoryResponse(ClaimsHistoryResponse.Data(
            ClaimsHistoryResponse.Data.Claims(listOf(ClaimsHistoryResponse.Data.Claims.Section(Field(displayValue = "March 2026"), listOf(item))))), null, null, null)
        binding.errorLayout.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.errorLayout.root.visibility)
        binding.recyclerView.measure(0, 0); binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        assertEquals("March 2026", (binding.recyclerView.getChildAt(0) as TextView).text.toString())
        val row = DataBindingUtil.getBinding<ClaimListItemBinding>(binding.recyclerView.getChildAt(1))!!
        assertEquals("Dental" to "Submitted 3 March", row.claimTitle.text.toString() to row.claimSubtitle.text.toString())

        // A tap on the claim opens its details through the app's action router.
        row.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimDetailsFragment, activity.navController.currentDestination!!.id)
    }
}
