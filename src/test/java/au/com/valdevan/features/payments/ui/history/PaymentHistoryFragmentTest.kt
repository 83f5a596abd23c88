/*
 * Robolectric tests that open MainActivity with the payments/history deep link and check what the
 * payment history screen shows. The first test follows the AccountActivity intent MainActivity
 * started, opens it by hand and waits on the view model's state for the failed load. The second
 * serves the content from a local server, named in the capability preferences, and reads the
 * screen through the shared accountScreenTexts helper. Text is gathered the same way in both: find
 * the first ViewRootForTest, flatten its semantics tree, collect each node's Text.
 */
package au.com.valdevan.features.payments.ui.history

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.feed.ui.LocalFeedServer
import app.payments.history.PaymentHistoryViewModel
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.payments.ui.accountScreenTexts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment history link opens AccountActivity's PaymentHistory section: the payment history screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryFragmentTest {

    @Test
    fun historyLinkOpensThePaymentHistory() {
        // The deep link goes in as an ACTION_VIEW intent, as a link tap would deliver it.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/payments/history"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Pops started intents one at a time until AccountActivity's turns up. When none are left,
        // nextStartedActivity gives null, the sequence ends and first() throws
        // NoSuchElementException.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == AccountActivity::class.java.name }
        // Building from the captured intent carries its extras, including which section to show.
        val account = Robolectric.buildActivity(AccountActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = account.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        // The cast fails the test if the section opened on another fragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as PaymentHistoryFragment
        // With no one signed in the load fails: the screen says so and offers a retry.
        runBlocking { withTimeout(10_000) { ViewModelProvider(fragment)[PaymentHistoryViewModel::class.java].state.first { it.error != null } } }
        // The state flow has the error by now; idling lets the screen recompose to show it.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = flatten(composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The title and Retry must both be present. The message lists everything found.
        assertTrue(texts.toString(), texts.containsAll(listOf(account.getString(R.string.payment_history_title), account.getString(R.string.retry_action))))
    }

    /** The history the content endpoint answers (its paymentHistory slug, on the app's base URL) is shown: its section heading and its payment rows. */
    @Test
    fun historyListsThePayments() {
        val app = RuntimeEnvironment.getApplication()
        // One section with heading "Paid" and one item titled "Premium payment"; the test asserts
        // on both display values.
        LocalFeedServer("/content/paymentHistory", """{"data":{"paymentHistory":{"sections":[{"heading":{"rawValue":"Paid","displayValue":"Paid"},""" +
            """"items":[{"title":{"rawValue":"Premium payment","displayValue":"Premium payment"},"subtitle":null,"status":null,"action":null}]}]}}}""").use { server ->
            app.getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"legacyContent":{"cacheDurationDays":1,"endpoints":{"get_contentElement":"${server.baseUrl}content/{slug}"}}}""").commit()
            // Runs before the deep link is opened, so the server is set up before the screen
            // loads.
            server.servePaymentContent()
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/payments/history"))).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val texts = accountScreenTexts(main, "Premium payment")
            // Both the section heading and the row title must appear.
            assertTrue(texts.toString(), texts.containsAll(listOf("Paid", "Premium payment")))
        }
    }

    /**
     * Pre-order flattening: the node, then each child's subtree.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * First ViewRootForTest found depth-first, or null when none exists.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
