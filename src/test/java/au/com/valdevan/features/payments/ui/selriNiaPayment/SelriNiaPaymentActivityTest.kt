/*
 * Tests that follow the direct credit update link from MainActivity to SelriNiaPaymentActivity,
 * then read the screen's Compose semantics tree. openForm stores capability JSON in the "commons"
 * preferences, launches MainActivity with the link, and builds the activity from the intent
 * MainActivity started. It keeps that activity's controller in a field, waits for the view model's
 * isReady, and returns the activity with every semantics node in a flat list. Tests that run a
 * LocalFeedServer pass capabilities that point endpoints at its baseUrl, and destroy the
 * controller before the server closes. Every wait steps the main looper and gives up after ten
 * seconds.
 */
package au.com.valdevan.features.payments.ui.selriNiaPayment

import android.content.Context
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
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import app.remote.content.PaymentRepository
import app.selrinia.DetailsSaved
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The update direct credit link opens SelriNiaPaymentActivity, which shows the bank account form under a top bar with its Close button. */
@RunWith(RobolectricTestRunner::class)
class SelriNiaPaymentActivityTest {

    @Test
    fun updateLinkOpensTheAccountForm() {
        val (activity, nodes) = openForm()
        // Each node gives its Text values, which are a list, plus its EditableText if it has one,
        // so labels and field contents are matched together.
        val texts = nodes
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)?.text) }
        // The bank account form under its title, with its save button.
        assertTrue(texts.toString(), texts.containsAll(listOf(activity.getString(R.string.payment_details_title), "BSB", activity.getString(R.string.selrinia_save))))
    }

    /** The top bar's button that leaves the form reads "Close" (the copy id 2132017413 stands for wherever the app uses it). */
    @Test
    fun topBarLeaveButtonReadsClose() {
        val (_, nodes) = openForm()
        // mapNotNull drops nodes with no content description, so the expected single-element list
        // means exactly one node in the whole tree has one, and it reads "Close".
        assertEquals(listOf(listOf("Close")), nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) })
    }

    /** After a save (posted to the direct credit endpoint) the repository's cached payment details are the refreshed ones the content endpoint answers. */
    @Test
    fun saveRefreshesTheCachedPaymentDetails() {
        val app = RuntimeEnvironment.getApplication()
        // The application's generated component, cast to AppComponent, supplies the repository
        // whose cached payment setting the last assertion reads.
        val component = (app as au.com.valdevan.BaseApplication).generatedComponent() as AppComponent
        // The server answers paths under "/content/" with this body, whose bank account is named
        // "J Citizen"; use closes it when the block ends, even if an assertion throws.
        LocalFeedServer("/content/", """{"data":{"paymentDetails":{"data":{"selriNiaInfo":{"bankAccount":{"accountName":"J Citizen",""" +
            """"accountNumber":"12345678","bankName":"Bank","bsb":"062000"}},"directDebitInfo":null},"sections":null}}}""").use { server ->
            val repository = component.paymentRepositoryProvider.get() as PaymentRepository
            // Called before openForm, so it is in place before the form's first load.
            server.servePaymentContent()
            // Both the content endpoint (content/{slug}) and the save endpoint (content/selriNia)
            // fall under the served "/content/" prefix, so the post and the refresh that follows
            // both reach this server.
            val (activity, _) = openForm("""{"legacyContent":{"cacheDurationDays":1,"endpoints":{"get_contentElement":"${server.baseUrl}content/{slug}"}},""" +
                """"payments":{"selriNia":{"endpoints":{"post_selriNiaInfo":"${server.baseUrl}content/selriNia"}},""" +
                """"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["DirectDebit"],"endpoints":{}}}}""")
            // ViewModelProvider on the activity returns the view model instance the screen already
            // holds, not a new one.
            val vm = ViewModelProvider(activity)[SelriNiaPaymentViewModel::class.java]
            vm.save()
            val until = System.currentTimeMillis() + 10_000
            // Thread.sleep(1) gives background work time to run, and runOneTask runs one queued
            // main looper task; the loop stops once an event is set or ten seconds pass.
            while (System.currentTimeMillis() < until && vm.state.value.event == null) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
            val event = vm.state.value.event
            // The activity is destroyed inside the use block, so nothing it starts outlives the
            // server.
            controller!!.destroy()
            assertEquals(DetailsSaved, event)
            // "J Citizen" can only come from the served body, so a match shows the cache was
            // refilled after the save.
            assertEquals("J Citizen", repository.cachedPaymentSetting.value?.data?.paymentDetails?.data?.selriNiaInfo?.bankAccount?.accountName)
        }
    }

    /** With no account in the link, the form fills in the member's saved account that the content endpoint answers. */
    @Test
    fun formShowsTheSavedAccount() {
        LocalFeedServer("/content/", """{"data":{"paymentDetails":{"data":{"selriNiaInfo":{"bankAccount":{"accountName":"J Citizen",""" +
            """"accountNumber":"12345678","bankName":"Bank","bsb":"062000"}},"directDebitInfo":null},"sections":null}}}""").use { server ->
            server.servePaymentContent()
            val (_, nodes) = openForm("""{"legacyContent":{"cacheDurationDays":1,"endpoints":{"get_contentElement":"${server.baseUrl}content/{slug}"}},""" +
                """"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["DirectDebit"],"endpoints":{}}}}""")
            // Only EditableText is read here, so the match is against the fields' contents; the
            // three values are the served accountName, bsb and accountNumber.
            val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
            controller!!.destroy()
            assertTrue(texts.toString(), texts.containsAll(listOf("J Citizen", "062000", "12345678")))
        }
    }

    /**
     * Controller of the activity the last openForm built; null until openForm runs, which the `!!`
     * in the tests relies on.
     */
    private var controller: org.robolectric.android.controller.ActivityController<SelriNiaPaymentActivity>? = null

    /**
     * The default capabilities carry only the direct debit rules (account numbers of 6 to 9
     * digits) and name no endpoint.
     */
    private fun openForm(capabilities: String = """{"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["DirectDebit"],"endpoints":{}}}}"""):
        Pair<SelriNiaPaymentActivity, List<SemanticsNode>> {
        // commit writes synchronously, so the capabilities are stored before any activity reads
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key", capabilities).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/payments/updateSelriNia"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // Runs the main looper's pending tasks, so the activity start triggered by the link is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Each nextStartedActivity call takes one recorded intent; the sequence ends at a null,
        // and first throws NoSuchElementException if no intent named SelriNiaPaymentActivity was
        // found.
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component!!.className == SelriNiaPaymentActivity::class.java.name }
        // Checks that the intent resolves to an activity the manifest declares.
        assertTrue(main.packageManager.resolveActivity(started, 0) != null)
        // The activity is built from the very intent MainActivity sent, so it gets the same extras
        // the real screen would.
        controller = Robolectric.buildActivity(SelriNiaPaymentActivity::class.java, started).setup()
        val activity = controller!!.get()
        // The link carries no account, so the saved details load (and fail here, with no one signed in); then the form shows.
        val vm = ViewModelProvider(activity)[SelriNiaPaymentViewModel::class.java]
        val until = System.currentTimeMillis() + 10_000
        // The wait does not fail on its own when the ten seconds run out; the later assertions do.
        while (System.currentTimeMillis() < until && !vm.state.value.isReady) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
        // Lets composition apply the ready state before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps child nodes apart, so each text is its own node.
        return activity to flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Depth-first and pre-order: each node comes before its descendants.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the first ViewRootForTest found depth-first under the view, or null if there is
     * none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
