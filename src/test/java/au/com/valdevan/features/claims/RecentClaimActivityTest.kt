/*
 * Drives RecentClaimActivity under Robolectric. Each test starts it with an intent whose Action
 * points at a claim URL, then either sets a ClaimDetailResponse directly on the details view
 * model's claimUrlState or lets the view model fetch one. After each state change the main looper
 * is idled so observers render, and listTexts lays out the section list and reads its texts. The
 * retry test depends on the first load failing, and the link test depends on a local server
 * answering one path.
 */
package au.com.valdevan.features.claims

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.benefits.header.LoadState
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimDetailResponse
import au.com.valdevan.domain.model.Field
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

    /** Opens the recent claim as the feed's action does: RecentClaimActivity on the claim details screen. */
    private fun openClaim(url: String = "/claims/42"): ClaimDetailsFragment {
        // The claim URL is percent-encoded into the url parameter of the Action's raw value, and
        // the first test expects it back decoded.
        val intent = Intent(RuntimeEnvironment.getApplication(), RecentClaimActivity::class.java)
            .putExtra("recent_claim_data", Action(rawValue = "{app_scheme}://claim?url=" + android.net.Uri.encode(url)))
        val activity = Robolectric.buildActivity(RecentClaimActivity::class.java, intent).setup().get()
        // single() fails unless the host holds exactly one child fragment, so the details screen
        // must be the only destination shown.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.single() as ClaimDetailsFragment
    }

    @Test
    fun recentClaimOpensTheClaimDetails() {
        val screen = openClaim()
        assertEquals("/claims/42", screen.requireArguments().getString("claimUrl"))

        // Every field is null or empty, so the title and status text asserted below are what the
        // screen shows with no values from the response.
        screen.viewModel.claimUrlState.value = ClaimDetailResponse(null,
            ClaimDetailResponse.Heading(null, null, null, null, null), null, emptyList(), null)
        // LiveData observers dispatch on the main looper, and idling lets the screen bind the new
        // state before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.requireView()
        assertEquals("Claims Detail", view.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals("Status: Paid", view.findViewById<TextView>(R.id.text_end)!!.text.toString())
    }

    @Test
    fun aLoadedClaimShowsItsSections() {
        val screen = openClaim()

        val item = ClaimDetailResponse.Sections.Item(Field(displayValue = "Dental"), Field(displayValue = "Check-up"),
            listOf(Field(displayName = "Benefit paid", displayValue = "\$80.00")))
        val section = ClaimDetailResponse.Sections(ClaimDetailResponse.Heading(null, null, null, Field(displayValue = "Extras claim"), null),
            listOf(ClaimDetailResponse.Sections.Body(Field(displayValue = "Services"), null, listOf(item))))
        screen.viewModel.claimUrlState.value = ClaimDetailResponse(null,
            ClaimDetailResponse.Heading(null, null, null, null, null), null, listOf(section), null)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = listTexts(screen)
        // The order follows the view tree: the section heading's title, the body's title, a blank
        // text view, the item's two fields, then the field's name and value.
        assertEquals(listOf("Extras claim", "Services", "", "Dental", "Check-up", "Benefit paid", "\$80.00"), texts)
    }

    @Test
    fun errorBoxRetryLoadsTheClaimAgain() {
        // The polling below waits up to 40 × 50 ms, about 2 s, for the load to reach ERROR, idling
        // the looper on each round.
        val screen = openClaim()
        // The first load fails (no claims server here).
        repeat(40) { if (screen.viewModel.loadingState.value != LoadState.ERROR) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        // Recording starts only after the failure, so observeForever first delivers the current
        // ERROR, and the retry then adds LOADING.
        val states = mutableListOf<LoadState?>()
        screen.viewModel.loadingState.observeForever { states += it }
        // The failed load's box: its button loads the claim again.
        screen.binding!!.section.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // take(2) ignores anything after LOADING, such as a second ERROR if the retry also fails.
        assertEquals(listOf(LoadState.ERROR, LoadState.LOADING), states.take(2))
    }

    /** The claim's link names where its details are: they are fetched from there and the claim's sections show. */
    @Test
    fun recentClaimLoadsItsDetailsFromItsLink() {
        // A claim detail body wrapped in data, holding one section with a heading title and no
        // body.
        val detail = """{"data":{"alerts":null,"heading":{"icon":null,"barTitle":null,"subtitle":null,"title":null,"status":null},"summary":null,""" +
            """"sections":[{"heading":{"icon":null,"barTitle":null,"subtitle":null,"title":{"displayValue":"Extras claim"},"status":null},"body":null}],"footnote":null}}"""
        // use closes the server on return, so the loop waits up to 200 × 20 ms, about 4 s, for
        // claimUrlState to fill while the server still answers.
        val screen = app.feed.ui.LocalFeedServer("/claims/42", detail).use { server ->
            openClaim(server.baseUrl + "claims/42").also { screen ->
                repeat(200) { if (screen.viewModel.claimUrlState.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val texts = listTexts(screen)
        // With its body null, the section shows only its heading title.
        assertEquals(listOf("Extras claim"), texts)
    }

    /** The texts of the claim's section list, laid out (Robolectric runs no layout pass by itself), in order. */
    private fun listTexts(screen: ClaimDetailsFragment): List<String> {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // measure(0, 0) is an unspecified spec, and the 1000×4000 layout lets the adapter bind
        // rows for these few items.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val texts = mutableListOf<String>()
        // Depth-first, so texts come in view order; every TextView counts, including empty or
        // hidden ones.
        fun collect(v: View) { if (v is TextView) texts += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(list)
        return texts
    }
}
