package au.com.valdevan.features.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.features.claims.ClaimActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.CoverPart
import server.FundServerRule
import signin.Phone
import signin.SignIn

/**
 * MainActivity's MainNavigation bodies from the signed-in main screen (SignIn.home), against the fund's server
 * replacement. Nothing in the build calls them (their callers are the unbuilt NavigationHandler and the out-listed older
 * HomeFragment), so each test calls the body as those callers do, then follows what the program starts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class MainNavigationFromStartTest {

    @get:Rule val fund = FundServerRule()

    /** NavigationHandler's new-claim link: the claim flow, whose categories come from the server. */
    @Test
    fun newClaimOpensTheClaimFlow() {
        val main = SignIn.home(fund).get()
        main.openNewClaim()
        val claim = Robolectric.buildActivity(ClaimActivity::class.java,
            Phone.nextStarted("the claim flow") { it.component?.className == ClaimActivity::class.java.name }).setup().get()
        fund.await("the claim categories") { "Dental" in texts(claim.window.decorView) }
    }

    /** NavigationHandler's call action: the contact-us content's call number (from the server), dialled once the call is allowed. */
    @Test
    fun dialPhoneCallsTheFundsNumber() {
        Phone.dialer("131000")
        val main = SignIn.home(fund).get()
        main.dialPhone()
        val call = Phone.nextStarted("the call") { it.action == Intent.ACTION_CALL }
        assertEquals("tel:131000", call.dataString)
        assertEquals(1, fund.server.calls(CoverPart.CONTENT_PATH.replace("{slug}", "contactUs")).size)
    }

    /** The older home screen's "email us": the value handed on is sent as an email. */
    @Test
    fun emailUsOpensAnEmailTo() {
        val main = SignIn.home(fund).get()
        main.emailUs("help@fund.example")
        assertEquals("mailto:help@fund.example", Phone.nextStarted("the email") { it.action == Intent.ACTION_SENDTO }.dataString)
    }

    private fun texts(v: View): List<String> {
        if (v is RecyclerView) { v.measure(0, 0); v.layout(0, 0, 1080, 4000) }
        return (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
    }
}
