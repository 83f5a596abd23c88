/*
 * Robolectric tests that start DirectDebitActivity, take the NavHostFragment's primary fragment
 * and read its Compose screen through the semantics tree. The private helpers find the first
 * ViewRootForTest under a view, flatten its unmerged semantics tree depth-first and collect every
 * node's Text strings. Clicks are made by invoking a node's OnClick action. The main looper is
 * idled, or stepped, after each setup, state change or click, so posted work and recomposition
 * have run before the tree is read. The retry test sets the selected contact before the activity
 * opens, and writes the capability entry after the screen is up but before Retry is tapped.
 */
package au.com.valdevan.features.payments.ui.directDebit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.directdebit2.ContentDetailMapper
import app.directdebit2.DirectDebitLandingViewModel
import app.feed.ui.LocalFeedServer
import app.payment.selection.PaymentSelectionViewModel
import au.com.valdevan.R
import au.com.valdevan.domain.model.SectionContentData
import au.com.valdevan.features.payments.ui.directDebit.landing.DirectDebitLandingFragment
import au.com.valdevan.features.payments.ui.directDebit.selection.DirectDebitSelectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * DirectDebitActivity opens on its landing, whose continue goes on to the payment method selection, or past it (as
 * GlobalNavigationHandler opens it) on the selection; each loads on opening, which fails with no one signed in.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitSelectionTest {

    @Test
    fun skipLandingOpensTheSelection() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectDebitActivity::class.java).putExtra("skip_landing", true)
        val activity = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup().get()
        // Runs every pending main-looper task, so the start destination is in place and its first
        // load has run, before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The cast is itself a check: it throws if the graph did not open on the selection.
        val fragment = host.childFragmentManager.primaryNavigationFragment as DirectDebitSelectionFragment
        // A non-null navigator shows the field was set by the time the fragment is on screen.
        assertTrue(fragment.navigator != null)
        assertEquals(true, ViewModelProvider(fragment)[PaymentSelectionViewModel::class.java].state.value.hasError)
        // The retry label among the screen's texts shows that the error state is drawn, not only
        // held in the view model.
        assertTrue(texts(fragment.requireView()).contains(activity.getString(R.string.retry_action)))
    }

    @Test
    fun landingContinuesToTheSelection() {
        // Without the skip_landing extra the activity opens on the landing.
        val activity = Robolectric.buildActivity(DirectDebitActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val landing = host.childFragmentManager.primaryNavigationFragment as DirectDebitLandingFragment
        // The landing's own first load also fails, so it shows Retry before any content is sent.
        assertTrue(texts(landing.requireView()).contains(activity.getString(R.string.retry_action)))
        // The fetched page (the view model's own mapping of it) shows its title and continue.
        ViewModelProvider(landing)[DirectDebitLandingViewModel::class.java]
            .sendAction(ContentDetailMapper(SectionContentData("Direct debit", null, null, emptyList()), 0))
        // Lets the new state recompose before the texts are read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(landing.requireView()).contains("Direct debit"))
        // Picks the first clickable node in depth-first order whose subtree holds the continue
        // label. Because texts(n) flattens children, a button whose label sits in a child Text
        // node still matches.
        flatten(composeRoot(landing.requireView())!!.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.contains(SemanticsActions.OnClick) && texts(n).contains(activity.getString(R.string.direct_debit_landing_continue))
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The check is on the NavController's destination id after the click, so it holds only
        // once the navigation has run on the looper.
        assertEquals(R.id.directDebitConfirmFragment, host.navController.currentDestination?.id)
    }

    /** The member's Retry loads the account's methods from the endpoint (its last segment the contact id) and lists them. */
    @Test
    fun retryListsTheServedMethods() {
        val app = RuntimeEnvironment.getApplication()
        // Both casts throw if the application or its component has another type.
        val component = (app as au.com.valdevan.BaseApplication).generatedComponent() as app.di.AppComponent
        (component.authenticationProvider.get() as au.com.valdevan.domain.model.Authentication).updateSelectedProductAndParty("c1", "p1")
        val intent = Intent(app, DirectDebitActivity::class.java).putExtra("skip_landing", true)
        val controller = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The served path ends in c1, the contact id set above, so it matches only if the
        // endpoint's {contactId} is filled from the selection.
        LocalFeedServer("/members/methods/c1", """{"data":{"title":"Payment method","currentPremium":null,"selectedPaymentOption":"card",""" +
            """"paymentOptions":[{"type":"bank_account","title":"Bank account","alerts":null,"existingInfo":null},""" +
            """{"type":"card","title":"Credit card","alerts":null,"existingInfo":null}],"selectedPaymentFrequency":null,""" +
            """"currentPaymentDate":null,"paymentFrequencies":[],"footnotes":null}}""").use { server ->
            server.servePaymentContent()
            // commit() writes synchronously, so the capability entry is stored before Retry is
            // tapped.
            app.getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["DirectDebit"],"endpoints":""" +
                """{"get_directDebitAvailableMethods":"${server.baseUrl}members/methods/{contactId}"}}}}""").commit()
            val host = controller.get().supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            flatten(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode).first { n ->
                n.config.contains(SemanticsActions.OnClick) && texts(n).contains(app.getString(R.string.retry_action))
            }.config[SemanticsActions.OnClick].action!!.invoke()
            // The load's progress spinner turns until the answer comes, so the looper is stepped a task at a time.
            val until = System.currentTimeMillis() + 10_000
            // Each pass sleeps 1 ms to let the server answer off the main thread, then runs a
            // single main-looper task. The loop stops when "Credit card" appears or after 10
            // seconds, whichever comes first.
            while (System.currentTimeMillis() < until && !texts(view).contains("Credit card")) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
            // The texts are read before destroy() tears down the activity's views.
            val shown = texts(view)
            controller.destroy()
            // The shown list is the failure message, so a failed run prints what was on screen.
            assertTrue(shown.toString(), shown.containsAll(listOf("Payment method", "Bank account", "Credit card")))
        }
    }

    /**
     * Throws a NullPointerException when the view has no Compose root under it.
     */
    private fun texts(view: View) = texts(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode)

    /**
     * A node's Text can hold several strings, and each one is kept; nodes with no Text add
     * nothing.
     */
    private fun texts(node: SemanticsNode) = flatten(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Pre-order: the node first, then each child's whole subtree in order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the view itself when it is a ViewRootForTest, otherwise the first one found
     * depth-first among its children. A leaf that is not a Compose root gives null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
