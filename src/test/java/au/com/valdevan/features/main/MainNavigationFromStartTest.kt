package au.com.valdevan.features.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.onboarding.whatsnew.WhatsNewActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.CoverPart
import server.FundServerRule
import server.PaymentsPart
import server.section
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

    /**
     * The older home screen's refresh: the dashboard's setup (the member's preference date, contact details and policy)
     * runs, and with the digital card stored valid (its capability given, the card read at sign-in) what's new opens.
     */
    @Test
    fun refreshRunsTheDashboardSetupAndOpensWhatsNew() {
        fund.server.update { data ->
            val capabilities = data.section("capabilities")!!
            val product = capabilities.section("20000001")!!
            val card = Json.parseToJsonElement("""{"learnMoreLink":"https://fund.example/card","onboardingPeriodDays":14,""" +
                """"endpoints":{"get_pass":null,"get_card":"${PaymentsPart.DIGITAL_CARD}","get_stripeInfo":null}}""")
            JsonObject(data + ("capabilities" to JsonObject(capabilities + ("20000001" to JsonObject(product + ("priteRix" to card))))))
        }
        val main = SignIn.home(fund).get()
        fund.await("the member's card") { fund.server.calls(PaymentsPart.DIGITAL_CARD).isNotEmpty() }
        val contacts = { fund.server.received.count { it.method == "GET" && it.path.matches(Regex("/members/[^/]+/contact")) } }
        val before = contacts()
        main.refresh()
        Phone.nextStarted("what's new") { it.component?.className == WhatsNewActivity::class.java.name }
        // The setup's contact details (and its policy's contact) were fetched.
        assertTrue(contacts() > before)
    }

    private fun texts(v: View): List<String> {
        if (v is RecyclerView) { v.measure(0, 0); v.layout(0, 0, 1080, 4000) }
        return (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
    }
}
