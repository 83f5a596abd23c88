/*
 * Drives ExtendCoverActivity under Robolectric from an intent that carries the deep link's dates
 * as JSON under "actionDataKey". Each test makes sure WorkManager exists and commits the
 * "student_extension" flag before building the activity. The quote and payment work runs off the
 * main thread, so each test polls by idling the main looper in small steps until the nav
 * controller or the form's ExtendCoverViewModel reaches the awaited state. The paid case starts
 * two LocalFeedServer instances, swaps the repository's cover service for one on the payment
 * server, clicks the pay button through Compose semantics and then calls the Braintree helper's
 * success callback itself. The texts, buttons, flatten and composeRoot helpers read the screens
 * that result.
 */
package au.com.valdevan.features.mycover.studentextension

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.api.StudentExtensionApi
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import app.priterix.PolicyRepository
import au.com.valdevan.BaseApplication
import okhttp3.OkHttpClient
import au.com.valdevan.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cover screen's extend button opens the extension with the deep link's dates (the student
 * extension flag on): the form takes the dates, and with no quote endpoint the quote ends on the
 * unavailable result.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendCoverActivityTest {

    @Test
    fun deepLinkDatesAndNoQuoteEndpointShowTheUnavailableResult() {
        val app = RuntimeEnvironment.getApplication()
        // The merged manifest's startup provider initialises WorkManager (Braintree's client needs it); this manifest has none.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        // commit writes synchronously, so the flag is stored before the activity below is built.
        app.getSharedPreferences("commons", 0).edit().putBoolean("student_extension", true).commit()
        val intent = Intent(app, ExtendCoverActivity::class.java)
            .putExtra("actionDataKey", """{"starting":"2026-01-31","ending":"2026-06-30"}""")
        // setup() takes the activity through create, start and resume, so the nav host and its
        // first destination exist once it returns.
        val activity = Robolectric.buildActivity(ExtendCoverActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The start-up and the event collector run in LaunchedEffects; the quote fails on another thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass advances the main looper by 20 ms and then sleeps 10 ms of real time so
        // background threads can progress. After 10 real seconds the loop gives up, and the
        // assertions below report the timeout.
        while (host.navController.currentDestination?.id != R.id.extendCoverResultScreenFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The form stays on the back stack under its entry's id, with its view model.
        val form = host.childFragmentManager.findFragmentByTag(host.navController.getBackStackEntry(R.id.extendCoverFragment).id) as ExtendCoverFragment
        // The deep link's "ending" of 2026-06-30 is expected to appear in the form's state as an
        // end date of 01 Jul 2026.
        val state = ViewModelProvider(form)[ExtendCoverViewModel::class.java].state.value
        assertEquals("01 Jul 2026", DateFormatter.formatDate(state.endDate))
        assertEquals(R.id.extendCoverResultScreenFragment, host.navController.currentDestination?.id)
        // Idling once more lets the result fragment finish drawing before its view tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val result = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // The message argument is the list of texts on screen, so a failure shows what the result
        // screen displayed.
        assertTrue(texts(result).toString(), texts(result).contains(activity.getString(R.string.extend_cover_payment_unavailable_title)))
    }

    /** A quote for the deep link's dates is paid with the drop-in's nonce; the paid extension's answer is the success result (with its footer), whose OK closes. */
    @Test
    fun paidExtensionShowsTheSuccessResult() {
        val app = RuntimeEnvironment.getApplication()
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        // The quote server answers "/quote" with a quote for the deep link's dates whose new end
        // date is 2026-07-07.
        val quote = LocalFeedServer("/quote", """{"data":{"extensionQuote":{"quoteId":"Q1","startDate":"2026-01-31","endDate":"2026-06-30","newEndDate":"2026-07-07","quotedAmount":12.5,"currency":"AUD"}}}""")
        // The payment server's answer holds the heading, body, action and footer sections that the
        // success result is expected to show.
        val paid = LocalFeedServer("/content/extend", """{"data":{"extend":{"sections":{"heading":{"fields":{"header":{"displayValue":"Cover extended"}}},"body":{"fields":[{"displayValue":"Your cover now ends 7 Jul"}]},"action":[{"displayName":"Done"}],"footer":{"displayValue":"Cover ends on your new date"}}}}}""")
        // The finally block closes both servers even when an assertion or a wait fails.
        try {
            // The capabilities point the quote endpoint at the quote server's base URL plus
            // "quote", matching the path that server serves.
            app.getSharedPreferences("commons", 0).edit().putBoolean("student_extension", true)
                .putString("capability_data_key", """{"studentExtension":{"maximumExtensionMonths":6,"endpoints":{"get_studentExtensionQuote":"${quote.baseUrl}quote"}},""" +
                    """"legacyContent":{"endpoints":{"get_contentElement":"https://content.example/content/{slug}"}}}""").commit()
            // The app built its services at its start, on the base URL it had then; its cover service is rebuilt on the payment server's.
            val component = (app as BaseApplication).generatedComponent() as AppComponent
            // getDeclaredField finds only fields declared on PolicyRepository itself. The
            // replacement is built from the component's own Retrofit builder and OkHttp client,
            // with only the base URL changed, and is set on the instance the component's provider
            // returns.
            PolicyRepository::class.java.getDeclaredField("coverService").apply { isAccessible = true }.set(component.policyRepositoryProvider.get(),
                AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as OkHttpClient).baseUrl(paid.baseUrl).build().create(StudentExtensionApi::class.java))
            val intent = Intent(app, ExtendCoverActivity::class.java).putExtra("actionDataKey", """{"starting":"2026-01-31","ending":"2026-06-30"}""")
            val activity = Robolectric.buildActivity(ExtendCoverActivity::class.java, intent).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Right after setup() the form is the nav host's primary fragment, so its view model
            // can be fetched before any wait.
            val form = host.childFragmentManager.primaryNavigationFragment as ExtendCoverFragment
            val viewModel = ViewModelProvider(form)[ExtendCoverViewModel::class.java]
            waitFor { viewModel.state.value.canShowScreen }
            val root = composeRoot(form.requireView())!!
            // The unmerged tree keeps the pay label as its own child node. The clickable node
            // whose subtree holds that label is therefore the pay button, and its OnClick action
            // is invoked directly.
            flatten(root.semanticsOwner.unmergedRootSemanticsNode).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
                flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == activity.getString(R.string.extend_cover_pay_label) } }
                .config[SemanticsActions.OnClick].action!!()
            // onSuccess is only set once the payment flow has started, so the test waits for it
            // and then passes a nonce with null for the other three arguments.
            waitFor { activity.braintreeHelper.onSuccess != null }
            activity.braintreeHelper.onSuccess!!("nonce", null, null, null)
            waitFor { host.navController.currentDestination?.id == R.id.extendCoverResultScreenFragment }
            assertEquals(R.id.extendCoverResultScreenFragment, host.navController.currentDestination?.id)
            // Half a second of looper time lets the result screen bind and lay out its sections
            // before they are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val result = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // Button extends TextView, so the "Done" action's label is among the texts together
            // with the heading, body and footer.
            assertTrue(texts(result).toString(), texts(result).containsAll(listOf("Cover extended", "Your cover now ends 7 Jul", "Cover ends on your new date", "Done")))
            // Only a visible Button labelled "Done" counts. Clicking it is expected to finish the
            // activity.
            buttons(result).first { it.isShown && it.text == "Done" }.performClick()
            assertTrue(activity.isFinishing)
        } finally { quote.close(); paid.close() }
    }

    /** A deep link whose end date is null: the form opens, without the extension's dates, instead of the start-up failing on the missing date. */
    @Test
    fun deepLinkWithoutAnEndDateOpensTheForm() {
        val app = RuntimeEnvironment.getApplication()
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        app.getSharedPreferences("commons", 0).edit().putBoolean("student_extension", true).commit()
        // The JSON null for "ending" is the case under test; "starting" is the same as in the
        // other tests.
        val intent = Intent(app, ExtendCoverActivity::class.java).putExtra("actionDataKey", """{"starting":"2026-01-31","ending":null}""")
        val activity = Robolectric.buildActivity(ExtendCoverActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val viewModel = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment as ExtendCoverFragment)[ExtendCoverViewModel::class.java]
        // isReady marks the end of the start-up; if it never turns true, the assertions below fail
        // after the wait runs out.
        waitFor { viewModel.state.value.isReady }
        // The start-up ran to its end: the form is ready and shown.
        assertTrue(viewModel.state.value.isReady)
        assertTrue(viewModel.state.value.shouldShowScreen)
        // With no end date in the deep link, the form's state keeps endDate null and the form
        // stays the current destination.
        assertEquals(null, viewModel.state.value.endDate)
        assertEquals(R.id.extendCoverFragment, host.navController.currentDestination?.id)
    }

    /**
     * Polls done() with the same 20 ms looper step and 10 ms sleep, for at most 10 real seconds.
     * It returns quietly on timeout, so the caller's next assertion is what reports a failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first and pre-order: a node comes before its children, so first() finds the outermost
     * match.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the view itself when it is a Compose root, otherwise the first root found among its
     * children depth-first, or null when there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Recurses through ViewGroups and collects every Button, shown or not. Callers filter on
     * isShown.
     */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects the text of every TextView, including Buttons, in depth-first order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
