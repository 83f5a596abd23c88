/*
 * Tests the review step in Robolectric. openReview builds the flow activity and seeds the flow
 * view model with a card, the monthly frequency, a $100 premium and the terms, then navigates
 * straight to the review destination. Each test acts on the Compose semantics tree through button,
 * which finds the first node with a Role whose subtree holds a given text, and invokes its click
 * action directly. Accepting the terms enables submit. A submit either posts to a LocalFeedServer
 * and waits for the result fragment, or fails and shows an error dialog. A terms link starts an
 * activity whose intent carries its URL.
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
import app.directdebit3.ReviewViewModel
import au.com.valdevan.R
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.AnalyticsPayload
import au.com.valdevan.features.payments.ui.directDebit.result.DirectDebitResultFragment
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.model.AvailableMethodsResponse
import payments.model.Card
import payments.model.PaymentFrequency
import payments.model.TermsAndConditions
import java.time.Duration
import java.util.Date

/** The review step shows the chosen frequency, premium and terms, its submit held until the terms are accepted. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitReviewTest {

    /**
     * Set by each openReview call; of the tests, only sentChangeOpensTheResult destroys the
     * activity through it.
     */
    private var controller: org.robolectric.android.controller.ActivityController<DirectDebitActivity>? = null

    /**
     * terms become the action list of the payment detail's TermsAndConditions. The list is empty
     * by default and holds one link in termsLinkOpens.
     */
    private fun openReview(terms: List<ActionV2> = emptyList()): Pair<DirectDebitActivity, NavHostFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectDebitActivity::class.java).putExtra("skip_landing", true)
        controller = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup()
        val activity = controller!!.get()
        shadowOf(Looper.getMainLooper()).idle()
        val monthly = PaymentFrequency("monthly", "Monthly")
        ViewModelProvider(activity)[DirectDebitViewModel::class.java].apply {
            // The existing detail offers the card method and only the monthly frequency, and
            // monthly is also the saved frequency.
            existingPaymentDetail = AvailableMethodsResponse("Payment method", "$90", "card", listOf(Card("card", "Card", null, null)), "monthly", null, listOf(monthly), null)
            paymentDetail = DirectDebitViewModel.PaymentDetail(CardDetails("nonce", "1111", "visa", "Visa"), monthly, null, Date(0), "$100", null,
                TermsAndConditions("Terms", "I agree", terms))
        }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Navigating straight to the review skips the earlier steps, so everything the review
        // shows comes from the state set above.
        host.navController.navigate(R.id.directDebitReviewFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is returned for strings and started intents, and the host for finding the
        // fragment being shown.
        return activity to host
    }

    @Test
    fun submitWaitsOnTheTerms() {
        val (activity, host) = openReview()
        val root = composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        val texts = flatten(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Monthly", "\$100", "I agree")))
        val confirm = activity.getString(R.string.direct_debit_review_submit)
        assertTrue(button(root, confirm)!!.config.contains(SemanticsProperties.Disabled))
        button(root, "I agree")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(button(root, confirm)!!.config.contains(SemanticsProperties.Disabled))
    }

    /** An accepted change is posted for the signed-in member, and the server's answer opens the result screen with its done button. */
    @Test
    fun sentChangeOpensTheResult() {
        val component = (RuntimeEnvironment.getApplication() as au.com.valdevan.BaseApplication).generatedComponent() as app.di.AppComponent
        (component.authenticationProvider.get() as au.com.valdevan.domain.model.Authentication).updateSelectedProductAndParty("c1", "p1")
        // The use block returns the activity and the fragment being shown, so the assertions below
        // run after the server has closed.
        val result = app.feed.ui.LocalFeedServer("/members/c1/directDebit", """{"data":{"icon":null,"title":"Direct debit updated","content":[]}}""").use { server ->
            RuntimeEnvironment.getApplication().getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["BTCreditCard"],""" +
                """"endpoints":{"post_directDebitPaymentMethod":"${server.baseUrl}members/{contactId}/directDebit"}}}}""").commit()
            // openReview runs after the capability with the post endpoint has been committed, so
            // the activity is built with that endpoint stored.
            val (activity, host) = openReview()
            val root = composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
            button(root, "I agree")!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            button(root, activity.getString(R.string.direct_debit_review_submit))!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The submit's spinner turns until the answer comes, so the looper is stepped a task at a time (idle() would not return).
            val until = System.currentTimeMillis() + 10_000
            // The loop ends once navigation reaches the result fragment or after ten seconds of
            // wall time. On a timeout, the cast of the returned fragment fails the test.
            while (host.childFragmentManager.primaryNavigationFragment !is DirectDebitResultFragment && System.currentTimeMillis() < until) {
                Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            }
            activity to host.childFragmentManager.primaryNavigationFragment
        }
        val root = composeRoot((result.second as DirectDebitResultFragment).requireView())!!
        // The title is checked against the text the server's body carries, so it shows that the
        // answer reached the result screen.
        assertTrue(flatten(root.semanticsOwner.unmergedRootSemanticsNode).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Direct debit updated" })
        // A non-null result means that some node with a Role holds the done string.
        assertTrue(button(root, result.first.getString(R.string.payment_result_done)) != null)
        // Destroyed, so that no frame of its screens is left pending for the next test.
        controller!!.destroy()
    }

    /** A submit that fails (here: no endpoint for it) ends the wait and says so in a dialog. */
    @Test
    fun failedSubmitSaysSo() {
        val (activity, host) = openReview()
        val root = composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        button(root, "I agree")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        button(root, activity.getString(R.string.direct_debit_review_submit))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // 500 ms of looper time lets the failure reach the screen. The dialog's message must be
        // the auth_service_error string, and submit must have lost Disabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.auth_service_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(button(root, activity.getString(R.string.direct_debit_review_submit))!!.config.contains(SemanticsProperties.Disabled))
    }

    /** A terms document's link opens in a tab (through the review's link event). */
    @Test
    fun termsLinkOpens() {
        val url = "https://example.com/direct-debit-agreement"
        // The single terms action carries the link, a label and analytics; the label's text is
        // what the test locates.
        val (activity, host) = openReview(listOf(ActionV2(link = url, label = "Service agreement", analytics = AnalyticsPayload(null, "agreement"))))
        val root = composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        val text = flatten(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Service agreement" }
        // The label node may not be clickable itself. The target is the first clickable node in
        // the label's subtree or, if there is none there, in its parent's subtree.
        val link = (flatten(text) + flatten(text.parent!!)).first { it.config.contains(SemanticsActions.OnClick) }
        link.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The link opens by starting an activity, and the started intent's URI must contain the
        // URL; the !! fails the test if nothing was started.
        val started = shadowOf(activity).nextStartedActivity
        assertTrue(started?.toUri(0).toString(), started!!.toUri(0).contains(url))
    }

    /**
     * Requiring a Role skips plain text nodes. firstOrNull gives null when no such node holds the
     * text, which lets sentChangeOpensTheResult assert presence with != null.
     */
    private fun button(root: ViewRootForTest, text: String): SemanticsNode? =
        flatten(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { n ->
            n.config.contains(SemanticsProperties.Role) && flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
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
