/*
 * Robolectric tests of the claims landing inside MainActivity. Each test navigates to
 * claims_nav_graph, takes the landing as the primary fragment of the first fragment with children,
 * and drives it through the presenter bound to its layout. The first test feeds a decoded claims
 * home into the presenter's repository, reloads, and then checks the toolbar, the button label,
 * both loading indicators, the list rows and two taps. The second puts the presenter in the ERROR
 * state and checks the error box's retry. State and data reach the views through LiveData and
 * binding, so every change is followed by draining the main looper.
 */
package au.com.valdevan.features.claims.landing

import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionItemBinding
import app.ui.binding.FieldListBinding
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimsHomeResponse
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.serialization.json.Json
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
        // The nav host is found as the first activity-level fragment whose child manager has
        // fragments, without naming its container id.
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        val landing = host.childFragmentManager.primaryNavigationFragment as ClaimsLandingFragment
        val list = landing.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list already has an adapter before any claims data is fed in.
        assertNotNull(list.adapter)

        // The claims home the repository holds (its cache) shows: its heading as the title, as rows its alert, the section's date, then the claim's card.
        val presenter = landing.binding!!.mPresenter!!
        // While the claims home loads, the progress bar shows in place of the pull spinner (callback kind 3 stops that).
        presenter.loadingState.value = app.benefits.header.LoadState.LOADING
        shadowOf(Looper.getMainLooper()).idle()
        // With LOADING set, the progress bar is visible and the swipe spinner is not, so the
        // expected pair is true to false.
        assertEquals(true to false, (landing.binding!!.progressBar.visibility == android.view.View.VISIBLE) to landing.binding!!.swipeRefresh.isRefreshing)
        // explicitNulls = false lets decoding go on when nullable fields are absent from the JSON.
        // The string holds one heading, one alert, one dated section with one item, and a bottom
        // button label.
        presenter.claimsRepo.claimsHome = Json { explicitNulls = false }.decodeFromString(ClaimsHomeResponse.serializer(),
            """{"sections":{"heading":{"fields":{"header":{"displayValue":"Your claims"}}},"alerts":[{"title":"Add a bank account","style":"info"}],"body":{"claims":{"sections":[{"heading":{"displayValue":"March 2026"},"items":[{"title":{"displayValue":"Dental"},
            "subtitle":{"displayValue":"Submitted 3 March"},"status":{"displayValue":"Paid"},
            "action":{"actionType":"AppLink","rawValue":"{app_scheme}://member/claims/history?url=%2Fclaims%2F42"}}]}]}},
            "bottomFloat":{"layoutType":"primaryButton","layout":{"detailLinks":[{"displayName":"Start a claim"}]}}}}""")
        // The reload is called directly, as the fragment's resume would call it, so the landing
        // redraws from the claimsHome just set.
        presenter.fetchClaimsOnResume()
        shadowOf(Looper.getMainLooper()).idle()
        // RecyclerView only creates child views after measure and layout. A 1080 by 1920 layout
        // leaves room for all three rows, so getChildAt finds each of them.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("Your claims", landing.binding!!.toolbar.title.toString())
        // The new claim button reads the response's label, and the pull spinner is off once loaded.
        assertEquals("Start a claim" to false, landing.binding!!.fab.text.toString() to landing.binding!!.swipeRefresh.isRefreshing)
        assertEquals(false, (landing.binding!!.progressBar.visibility == android.view.View.VISIBLE))
        // That makes 3 rows: the alert, the section's date heading and the one claim card. The
        // response heading is not a row, because it goes to the toolbar.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Add a bank account", DataBindingUtil.getBinding<ActionItemBinding>(list.getChildAt(0))!!.subtitleView.text.toString())
        assertEquals("March 2026", list.getChildAt(1).findViewById<TextView>(R.id.claims_landing_date)!!.text.toString())
        val card = DataBindingUtil.getBinding<FieldListBinding>(list.getChildAt(2))!!
        // The card's title view shows the item's subtitle and its subtitle view shows the status.
        // The item's own title is not checked here.
        assertEquals("Submitted 3 March" to "Paid", card.title.text.toString() to card.subtitle.text.toString())
        // A tap on the claim opens its details through the app's action router.
        card.card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The claim's action is an AppLink, and the router turns it into the claimDetailsFragment
        // destination in the activity's graph.
        assertEquals(R.id.claimDetailsFragment, activity.navController.currentDestination!!.id)
        // Popping back returns to the landing, so the same binding's fab is on screen for the next
        // tap.
        activity.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        landing.binding!!.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The claim flow is a separate activity, not a nav destination. Robolectric records the
        // start without creating it, and the check reads the class name from the recorded intent.
        assertEquals(ClaimActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun errorBoxRetryLoadsTheClaimsAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.claims_nav_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        val landing = host.childFragmentManager.primaryNavigationFragment as ClaimsLandingFragment
        val presenter = landing.binding!!.mPresenter!!
        // ERROR is set directly rather than through a failed request. The error box's title and
        // button text are fixed strings, checked on the next line.
        presenter.loadingState.value = app.benefits.header.LoadState.ERROR
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, landing.binding!!.includedSection.root.visibility)
        assertEquals("Something went wrong" to "Try again", landing.binding!!.includedSection.titleView.text.toString() to landing.binding!!.includedSection.confirmButton.text.toString())
        // The error box's button loads the claims home again (here the repository's cached one).
        presenter.claimsRepo.claimsHome = Json { explicitNulls = false }.decodeFromString(ClaimsHomeResponse.serializer(),
            """{"sections":{"heading":{"fields":{"header":{"displayValue":"Your claims"}}}}}""")
        // The retry reloads from the repository, whose claimsHome now holds only a heading.
        landing.binding!!.includedSection.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your claims", landing.binding!!.toolbar.title.toString())
        // A successful load both titles the toolbar and hides the error box.
        assertEquals(android.view.View.GONE, landing.binding!!.includedSection.root.visibility)
    }
}
