/*
 * Tests that the PaymentStatus section, opened from MainActivity's navigation handler, shows the
 * payment status screen in AccountActivity. The first test builds AccountActivity from the intent
 * MainActivity started and finds PaymentStatusFragment as the nav host's primary fragment. It
 * waits on PaymentViewModel's state for showError, then reads the Compose texts. The second serves
 * a payment details body on a LocalFeedServer, points the content endpoint at it through the
 * stored capabilities, and reads the texts through the shared accountScreenTexts helper.
 */
package au.com.valdevan.features.payments.ui.status

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.account.menu.AccountSection
import app.feed.ui.LocalFeedServer
import app.payments2.PaymentViewModel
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

/** The drawer's payments item opens AccountActivity on the payment status screen, which loads the payment details. */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusFragmentTest {

    @Test
    fun paymentsItemOpensThePaymentStatus() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mainScreenNavigationHandler.startAccountActivity(AccountSection.PaymentStatus)
        // Takes recorded intents one at a time until one names AccountActivity; first throws if
        // none does.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == AccountActivity::class.java.name }
        val account = Robolectric.buildActivity(AccountActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host sits in nav_host_fragment_container, and its primaryNavigationFragment is
        // the destination on screen.
        val host = account.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        // The cast throws ClassCastException if the destination on screen is not
        // PaymentStatusFragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as PaymentStatusFragment
        // With no one signed in the load fails: the screen says so and offers a retry.
        runBlocking { withTimeout(10_000) { ViewModelProvider(fragment)[PaymentViewModel::class.java].state.first { it.showError == true } } }
        // Lets the error state be composed before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = flatten(composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The screen's title and the load error string must both appear.
        assertTrue(texts.toString(), texts.containsAll(listOf(account.getString(R.string.payment_status_title), account.getString(R.string.payments_load_error))))
    }

    /** The payment details the content endpoint answers (its paymentDetails slug, on the app's base URL) show as the section's fields and footer. */
    @Test
    fun paymentStatusShowsTheLoadedDetails() {
        val app = RuntimeEnvironment.getApplication()
        // The served body has no selriNia section and a directDebit block with one field and a
        // footer; with the slug paymentDetails, content/{slug} becomes the served path.
        LocalFeedServer("/content/paymentDetails", """{"data":{"paymentDetails":{"data":null,"sections":{"selriNia":null,"directDebit":{"actions":null,""" +
            """"body":{"blocks":[{"fields":[{"displayName":"Account name","displayValue":"J Citizen"}],"footer":{"displayName":"Paid monthly"}}]},"heading":null}}}}}""").use { server ->
            app.getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"legacyContent":{"cacheDurationDays":1,"endpoints":{"get_contentElement":"${server.baseUrl}content/{slug}"}}}""").commit()
            server.servePaymentContent()
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.mainScreenNavigationHandler.startAccountActivity(AccountSection.PaymentStatus)
            // "Paid monthly" is the footer text the served body carries.
            val texts = accountScreenTexts(main, "Paid monthly")
            assertTrue(texts.toString(), texts.containsAll(listOf("Account name", "J Citizen", "Paid monthly")))
        }
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
