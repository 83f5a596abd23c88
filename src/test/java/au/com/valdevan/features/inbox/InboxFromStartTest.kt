/*
 * Signs in through SignIn.home against the server that FundServerRule runs and opens Messages from
 * the drawer. The flow goes on into AccountActivity and then InboxMessageActivity. Each step waits
 * with awaitFrames until a condition holds, rather than for a fixed number of idles. Helpers find
 * the fragment on screen, gather all TextView text in a view tree, and lay out the inbox list at a
 * fixed size so that its rows bind. The test also checks which requests reached the server: a GET
 * for the list and one call for the opened message.
 */
package au.com.valdevan.features.inbox

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.inbox.ui.InboxFragment
import au.com.valdevan.features.inbox.ui.InboxMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.FundServerRule
import server.InboxPart
import server.awaitFrames
import signin.SignIn

/** The inbox from the drawer's Messages, against the fund's server replacement: the member's messages, and a message opened shows its body. */
@RunWith(RobolectricTestRunner::class)
class InboxFromStartTest {

    /**
     * As a JUnit rule it wraps each test in this class.
     */
    @get:Rule val fund = FundServerRule()

    /**
     * Returns null rather than throwing while no host has children yet, so it can be polled inside
     * awaitFrames.
     */
    private fun shown(activity: AccountActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull { it.childFragmentManager.fragments.isNotEmpty() }?.childFragmentManager?.primaryNavigationFragment

    /**
     * It does not check isShown, so text in hidden views counts too.
     */
    private fun texts(v: View): List<String> =
        (if (v is TextView && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A RecyclerView creates rows only during layout; measuring and laying it out at 1080 by 4000
     * px binds the rows without a real frame.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun messagesListsTheMembersMessagesAndOneOpens() {
        val main = SignIn.home(fund).get()
        main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_all_messages, 0)
        // The drawer item starts AccountActivity rather than navigating in place, so its intent is
        // taken from the started activities and built here.
        val account = Robolectric.buildActivity(AccountActivity::class.java,
            generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == AccountActivity::class.java.name }).setup().get()
        // Polls until the inbox fragment is shown and its laid-out list holds the expected title.
        fund.awaitFrames("the messages listed") {
            (shown(account) as? InboxFragment)?.binding?.feedList?.let { "Your annual statement" in texts(laidOut(it)) } == true
        }
        val list = (shown(account) as InboxFragment).binding.feedList
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Your claim was paid", "Your annual statement")))
        assertEquals("GET", fund.server.calls(InboxPart.LIST).first().method)

        var row: View = ArrayList<View>().also { list.findViewsWithText(it, "Your claim was paid", View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs from the matched text view to the first clickable parent, the row.
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        // Waits only until some activity has started; the next line still filters for the message
        // screen.
        fund.awaitFrames("the message started") { shadowOf(account).peekNextStartedActivity() != null }
        val started = generateSequence { shadowOf(account).nextStartedActivity }.first { it.component?.className == InboxMessageActivity::class.java.name }
        val message = Robolectric.buildActivity(InboxMessageActivity::class.java, started).setup().get()
        fund.awaitFrames("the message's body") { shadowOf(message.binding.webView).lastLoadDataWithBaseURL != null }
        // The body goes into the web view through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML.
        assertEquals("<p>We paid your claim of $80.00.</p>", shadowOf(message.binding.webView).lastLoadDataWithBaseURL.data)
        // Exactly one request was made for message m1's detail.
        assertEquals(1, fund.server.calls("/comms/v1/messages/m1").size)
    }
}
