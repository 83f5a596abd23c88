/*
 * End-to-end Robolectric tests that sign in against the FundServerRule's server and open contact
 * us from two places. From the drawer, contact us starts in AccountActivity; from the Profile tab,
 * it is shown inside MainActivity. The rows helper lays out the list and maps each row view by its
 * ActionItemBinding2 title, so rows are found by label, not position. awaitFrames polls until four
 * rows exist, since the rows come from a content request. Each tap is checked by the intent it
 * starts, and the content fetch by the server's record of calls.
 */
package au.com.valdevan.features.contactus

import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActionItemBinding2
import app.ui.binding.ListScreenBinding
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import au.com.valdevan.features.contactus.ui.nibby.NibbyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import android.widget.TextView
import app.ui.binding.ScreenWithToolbarBinding2
import au.com.valdevan.features.account.ui.AccountFragment
import org.robolectric.annotation.GraphicsMode
import signin.Phone
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.CoverPart
import server.FundServerRule
import server.FundData
import server.awaitFrames
import signin.SignIn

/** Contact us from the drawer, against the fund's server replacement: the fund's contact rows, whose email and chat rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class ContactUsFromStartTest {

    @get:Rule val fund = FundServerRule()

    /**
     * Returns null until AccountActivity's nav host has a child fragment and the shown one is
     * ContactUsFragment. The polling loop can therefore call it before the screen exists.
     */
    private fun contactUs(account: AccountActivity): ContactUsFragment? =
        account.supportFragmentManager.fragments.firstOrNull { it.childFragmentManager.fragments.isNotEmpty() }
            ?.childFragmentManager?.primaryNavigationFragment as? ContactUsFragment

    /**
     * A view without ActionItemBinding2 gets the key "null", from toString on a null text.
     * associateBy keeps the last view for a repeated key.
     */
    private fun rows(screen: ContactUsFragment): Map<String, View> {
        val list = DataBindingUtil.getBinding<ListScreenBinding>(screen.requireView())!!.recyclerView
        // Child views exist only after measure and layout, so the list is laid out on each call.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { DataBindingUtil.getBinding<ActionItemBinding2>(it)?.titleView?.text.toString() }
    }

    @Test
    fun drawerContactUsListsTheFundsRowsAndTheyOpenEmailAndChat() {
        // The fund's config opens the chat in the app.
        FundData.toggleOn(fund, "authenticatedNibby")
        val main = SignIn.home(fund).get()
        // performIdentifierAction runs the drawer item's handler as a tap would. Robolectric only
        // records the AccountActivity it starts, so the test builds that activity from the
        // recorded intent.
        main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_contact_us, 0)
        val account = Robolectric.buildActivity(AccountActivity::class.java,
            generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == AccountActivity::class.java.name }).setup().get()
        // The rows load from the server, so the test waits frames until exactly four are laid out.
        fund.awaitFrames("the contact rows") { contactUs(account)?.let { rows(it).size } == 4 }
        val rows = rows(contactUs(account)!!)
        // The map's keys keep insertion order, so this also checks the order of the rows.
        assertEquals(listOf("Call us", "Email us", "Visit our website", "Chat with us"), rows.keys.toList())
        // Exactly one request was made to the contact us content path, built by filling the {slug}
        // placeholder in CONTENT_PATH.
        assertEquals(1, fund.server.calls(CoverPart.CONTENT_PATH.replace("{slug}", "contactUs")).size)

        rows.getValue("Email us").performClick()
        // The sequence skips earlier recorded intents and stops at the first with a mailto scheme.
        // first throws if none is found, because the sequence ends at null.
        assertEquals("mailto:help@fund.example", generateSequence { shadowOf(account).nextStartedActivity }.first { it.data?.scheme == "mailto" }.data.toString())
        rows.getValue("Chat with us").performClick()
        val chat = generateSequence { shadowOf(account).nextStartedActivity }.first { it.component?.className == NibbyActivity::class.java.name }
        // The chat row starts NibbyActivity with the chat address as a Uri parcelable under
        // nibby_uri, as the authenticatedNibby toggle at the start of the test allows.
        assertEquals("https://chat.fund.example/", chat.getParcelableExtra<android.net.Uri>("nibby_uri").toString())
    }

    /** Contact us from the Profile tab's row, hosted in the main screen: its Call row calls the fund's number, its web row opens the page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileContactUsCallsAndOpensTheWebPage() {
        // The number given here is the one the call intent's tel: data is expected to carry below.
        Phone.dialer("131000")
        val main = SignIn.home(fund).get()
        // This local function is evaluated afresh on each call, so it follows whatever the main
        // nav host shows after each navigation.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.childFragmentManager?.primaryNavigationFragment
        // Setting selectedItemId navigates to the account graph as a tap on the bar item would.
        main.navigationBar!!.selectedItemId = R.id.account_nav_graph
        // Returns the laid-out TextView whose text is Contact us. It returns null while the
        // Profile screen is not shown or the row is not yet bound.
        fun row() = (shown() as? AccountFragment)?.let { account ->
            val list = DataBindingUtil.getBinding<ScreenWithToolbarBinding2>(account.requireView())!!.mRecyclerView
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.firstOrNull { it.text == "Contact us" }
        }
        fund.awaitFrames("the contact us row") { row() != null }
        row()!!.performClick()
        // The contact rows load after the tap, so the test polls again until four are present.
        fund.awaitFrames("the contact rows") { (shown() as? ContactUsFragment)?.let { rows(it).size } == 4 }
        val rows = rows(shown() as ContactUsFragment)
        rows.getValue("Call us").performClick()
        // Phone.nextStarted waits for a started intent matching the predicate; here that is an
        // ACTION_CALL intent.
        assertEquals("tel:131000", Phone.nextStarted("the call") { it.action == Intent.ACTION_CALL }.dataString)
        rows.getValue("Visit our website").performClick()
        assertEquals("https://fund.example/contact", Phone.nextStarted("the web page") { it.action == Intent.ACTION_VIEW }.dataString)
        // This only asserts that the content was requested at least once in this flow.
        assertTrue(fund.server.calls(CoverPart.CONTENT_PATH.replace("{slug}", "contactUs")).isNotEmpty())
    }
}
