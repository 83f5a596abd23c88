/*
 * Checks the frequency step in Robolectric by seeding the flow view model, navigating the host
 * straight to the step and reading its Compose semantics tree. listsTheFrequencies asserts that
 * both frequencies are shown and that a selected node's subtree holds the saved one.
 * savedFrequencyLoadsItsDates signs in a member and serves the frequency answer from a
 * LocalFeedServer. It points the capability endpoint at that server, then steps the looper until
 * the served premium appears. flatten and composeRoot are the only helpers, and both tests use
 * them.
 */
package au.com.valdevan.features.payments.ui.directDebit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.feed.ui.LocalFeedServer
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.directDebit.frequency.DirectDebitFrequencyFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.model.AvailableMethodsResponse
import payments.model.PaymentFrequency

/** The frequency step, on the flow's fetched methods, lists the account's frequencies with the saved one chosen, whose dates and premium it loads. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitFrequencyTest {

    @Test
    fun listsTheFrequencies() {
        // skip_landing is set as in the other flow tests before the activity is built and set up.
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectDebitActivity::class.java).putExtra("skip_landing", true)
        val activity = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(activity)[DirectDebitViewModel::class.java].apply {
            // The saved frequency is fortnightly out of monthly and fortnightly, so the step is
            // expected to start with fortnightly chosen.
            existingPaymentDetail = AvailableMethodsResponse("Payment method", null, "card", emptyList(), "fortnightly", null,
                listOf(PaymentFrequency("monthly", "Monthly"), PaymentFrequency("fortnightly", "Fortnightly")), null)
            // copy keeps the rest of paymentDetail and only sets an empty card as the chosen
            // method.
            paymentDetail = paymentDetail.copy(selectedOption = CardDetails(null, null, null, null))
        }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Navigating straight to the frequency destination skips the earlier screens, so the state
        // set above is all the step starts with.
        host.navController.navigate(R.id.directDebitFrequencyFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as DirectDebitFrequencyFragment
        // Unmerged semantics keep each text on its own node, so flatten sees every label
        // separately.
        val nodes = flatten(composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The texts are the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Monthly", "Fortnightly")))
        // A selected node may be a row whose text sits on a child, so each selected node's whole
        // subtree is searched for Fortnightly.
        assertTrue(nodes.any { n -> n.config.getOrNull(SemanticsProperties.Selected) == true &&
            flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Fortnightly" } } })
    }

    /** Opened on the member's saved frequency, the step fetches that frequency's dates and premium at once. */
    @Test
    fun savedFrequencyLoadsItsDates() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as au.com.valdevan.BaseApplication).generatedComponent() as app.di.AppComponent
        (component.authenticationProvider.get() as au.com.valdevan.domain.model.Authentication).updateSelectedProductAndParty("c1", "p1")
        // The server answers only /members/c1/frequency/fortnightly. The endpoint template joins
        // the server's baseUrl with placeholders, so {paymentFrequency} must become the saved
        // fortnightly. The capabilities are committed before the activity is built.
        LocalFeedServer("/members/c1/frequency/fortnightly", """{"data":{"paymentFrequency":"fortnightly","updatedPremium":{"amount":"$45.10"},""" +
            """"availableDates":["2030-01-15","2030-01-29"],"termsAndConditions":{"title":"Terms","checkboxLabel":"I agree","actions":[]}}}""").use { server ->
            app.getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["BTCreditCard"],"endpoints":""" +
                """{"get_directDebitNewPaymentFrequency":"${server.baseUrl}members/{contactId}/frequency/{paymentFrequency}?method={paymentMethod}"}}}}""").commit()
            val intent = Intent(app, DirectDebitActivity::class.java).putExtra("skip_landing", true)
            // The controller is kept so the activity can be destroyed before the server closes.
            val controller = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            ViewModelProvider(controller.get())[DirectDebitViewModel::class.java].apply {
                existingPaymentDetail = AvailableMethodsResponse("Payment method", null, "card", emptyList(), "fortnightly", null,
                    listOf(PaymentFrequency("monthly", "Monthly"), PaymentFrequency("fortnightly", "Fortnightly")), null)
                paymentDetail = paymentDetail.copy(selectedOption = CardDetails(null, null, null, null))
            }
            val host = controller.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            // The step opens on the saved frequency with nothing clicked, so any fetch here starts
            // from opening alone.
            host.navController.navigate(R.id.directDebitFrequencyFragment)
            // The fetch's progress bar turns until the answer comes, so the looper is stepped a task at a time.
            fun texts() = flatten(composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            val until = System.currentTimeMillis() + 10_000
            // The deadline is ten seconds of wall time. runCatching turns a missing view or
            // Compose root during loading into an empty list, so the loop keeps stepping instead
            // of failing.
            while (System.currentTimeMillis() < until && !runCatching { texts() }.getOrDefault(emptyList()).contains("\$45.10")) {
                Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            }
            // Checked again after the loop, so a timeout fails with the screen's texts as the
            // message.
            assertTrue(texts().toString(), texts().contains("\$45.10"))
            // The destroy runs inside use, while the server is still up.
            controller.destroy()
        }
    }

    /**
     * Lists the node first and then its descendants, depth first.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the view itself if it is a Compose root; otherwise the first root among its children
     * in order, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
