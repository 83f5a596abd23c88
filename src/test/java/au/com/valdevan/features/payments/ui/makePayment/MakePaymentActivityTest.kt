/*
 * Robolectric tests of MakePaymentActivity, opened with a null actionDataKey and actionScreenKey
 * "payments". Each test first makes sure WorkManager is initialised, then drives the Compose
 * amount screen through semantics actions: SetText types into the amount field, and OnClick fires
 * on the node whose subtree holds "Pay". openToPay bundles opening the screen with a type-and-tap
 * function. The result-screen test instead steps the looper one task at a time, with a forced
 * measure and layout, because its flow waits on a local server. Amount limits come from
 * "capability_data_key" in the "commons" preferences. Where a test writes none, the hint and the
 * max alert show $0.
 */
package au.com.valdevan.features.payments.ui.makePayment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.feed.ui.LocalFeedServer
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.valdevan.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MakePaymentActivity, opened as GlobalNavigationHandler opens it, shows the injected amount screen with its range hint. */
@RunWith(RobolectricTestRunner::class)
class MakePaymentActivityTest {

    @Test
    fun opensTheAmountScreen() {
        // The merged manifest's startup provider initialises WorkManager (Braintree's client needs it); this manifest has none.
        val app = RuntimeEnvironment.getApplication()
        // getInstance throws IllegalStateException when WorkManager was never initialised; it is
        // then initialised with a default Configuration.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        // The extras match the ones openToPay and the other tests use.
        val intent = Intent(RuntimeEnvironment.getApplication(), MakePaymentActivity::class.java)
            .putExtra("actionDataKey", null as String?).putExtra("actionScreenKey", "payments")
        val activity = Robolectric.buildActivity(MakePaymentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val fragment = host.childFragmentManager.primaryNavigationFragment as MakePaymentFragment
        // A non-null analytics shows the field was set by the time the screen is up.
        assertTrue(fragment.analytics != null)
        val texts = flatten(composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.make_payment_title)))
        // In a Kotlin string, "$0" stays literal because a template needs an identifier or a brace
        // after the dollar sign.
        assertTrue(texts.toString(), texts.contains("Enter an amount from $0 to $0"))
    }

    /** Pay with more than the maximum asks with the max-amount alert; Pay with a Valid amount opens the drop-in, whose nonce is submitted. */
    @Test
    fun payChecksTheAmount() {
        val (activity, pay) = openToPay()
        // With no limits written, 5 is over the $0 maximum, so Pay raises the alert instead of
        // opening the drop-in.
        pay("5")
        val alert = ShadowDialog.getLatestDialog()
        val title = alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        // The alert's title view is looked up by the AppCompat alertTitle id.
        assertTrue(title, title == "The most you can pay is $0")
        // The alert is closed before the second Pay, so it cannot stand in the way.
        alert.dismiss()
        // 0 lies in the $0 to $0 range, so this Pay gets past the amount check.
        pay("0")
        val next = shadowOf(activity).nextStartedActivity
        // The drop-in is matched by class name string only.
        assertTrue(next.toString(), next.component?.className == "com.braintreepayments.api.DropInActivity")
        // The drop-in's nonce is submitted; with no payment endpoint the submit fails and says so.
        activity.braintreeHelper.onSuccess!!("nonce", null, null, null)
        // Lets the submit run and fail before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val failed = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        // The failure dialog's title must be the no_payment_options text.
        assertTrue(failed, failed == activity.getString(R.string.no_payment_options))
    }

    /** An amount typed with the dollar sign (which the amount rule lets through) counts as its number: within the range, Pay opens the drop-in. */
    @Test
    fun amountWithTheDollarSignIsPaid() {
        // These limits give a range of 1 to 100.
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"payments":{"oneOffPayment":{"minimumPaymentAmount":1,"maximumPaymentAmount":100,"endpoints":{}}}}""").commit()
        val (activity, pay) = openToPay()
        // The escaped dollar types the literal "$5", which must count as 5 and fall inside 1 to
        // 100.
        pay("\$5")
        val next = shadowOf(activity).nextStartedActivity
        // The safe calls turn a missing started activity into a failed assertion rather than a
        // crash.
        assertTrue(next.toString(), next?.component?.className == "com.braintreepayments.api.DropInActivity")
    }

    /** A Valid amount paid through the drop-in is posted to the one-off payment endpoint; its answer opens the result screen, whose Done goes back to the amount. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun paymentResultOpensTheResultScreen() {
        val app = RuntimeEnvironment.getApplication()
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        // The server answers the one-off payment post with a result titled "Payment received".
        LocalFeedServer("/payments/oneOff", """{"data":{"icon":null,"title":"Payment received","content":[]}}""").use { server ->
            app.getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"payments":{"oneOffPayment":{"minimumPaymentAmount":1,"maximumPaymentAmount":100,"endpoints":{"post_oneOffPaymentV2":"${server.baseUrl}payments/oneOff"}}}}""").commit()
            val intent = Intent(app, MakePaymentActivity::class.java).putExtra("actionDataKey", null as String?).putExtra("actionScreenKey", "payments")
            // The controller is kept so the activity can be destroyed before the server closes. No
            // idle() follows, because step drives the looper.
            val controller = Robolectric.buildActivity(MakePaymentActivity::class.java, intent).setup()
            val activity = controller.get()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            // Gives an empty list while there is no primary fragment, view or Compose root yet,
            // for example mid-navigation. Any exception is swallowed.
            fun nodes() = runCatching { flatten(composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode) }.getOrDefault(emptyList())
            // Polls done() up to 10 seconds. It returns quietly on timeout, so a later first() or
            // assertion is what fails.
            fun step(done: () -> Boolean) {
                val until = System.currentTimeMillis() + 10_000
                while (System.currentTimeMillis() < until && !done()) {
                    Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
                    // Forcing measure and layout after each task brings the semantics tree up to
                    // date with the latest composition.
                    composeRoot(activity.window.decorView)?.measureAndLayoutForTest()
                }
            }
            // Matches on a node's first Text string exactly, in the node itself or any descendant,
            // and taps the first clickable node that qualifies.
            fun click(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text } }
                .config[SemanticsActions.OnClick].action!!()
            // Waits for the amount field, the only node with a SetText action.
            step { nodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("5"))
            // Waits until the field's EditableText reads "5", so Pay sees the typed amount.
            step { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "5" } }
            click("Pay")
            // Drains started intents until one is the drop-in; any() stops at the first match.
            step { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == "com.braintreepayments.api.DropInActivity" } }
            // Hands the nonce "nonce" back as the drop-in's success, which starts the post to the
            // server.
            activity.braintreeHelper.onSuccess!!("nonce", null, null, null)
            // Waits for both the result fragment and its "Payment received" text, since the
            // fragment can arrive before its content is laid out.
            step { host.childFragmentManager.primaryNavigationFragment is MakePaymentResultFragment && nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Payment received" } }
            // On failure, the message lists every node's Text.
            assertTrue(nodes().map { it.config.getOrNull(SemanticsProperties.Text) }.toString(), nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Payment received" })
            click(activity.getString(R.string.payment_result_done))
            // Done must bring the amount fragment back as the primary destination.
            step { host.childFragmentManager.primaryNavigationFragment is MakePaymentFragment }
            assertTrue(host.childFragmentManager.primaryNavigationFragment is MakePaymentFragment)
            // Destroyed inside use, so the activity goes before the server is closed.
            controller.destroy()
        }
    }

    /** Opens MakePaymentActivity as GlobalNavigationHandler does; the returned pay types an amount and taps Pay. */
    private fun openToPay(): Pair<MakePaymentActivity, (String) -> Unit> {
        // The same WorkManager guard as the other tests, since every test opens the activity.
        val app = RuntimeEnvironment.getApplication()
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        val intent = Intent(app, MakePaymentActivity::class.java).putExtra("actionDataKey", null as String?).putExtra("actionScreenKey", "payments")
        val activity = Robolectric.buildActivity(MakePaymentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The Compose root is found once; the returned function reuses it for each call.
        val root = composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        fun nodes() = flatten(root.semanticsOwner.unmergedRootSemanticsNode)
        // The function types the amount, idles, taps Pay and idles again, so the alert or started
        // drop-in is ready when it returns.
        return activity to { amount ->
            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(amount))
            // Idles so the typed value is composed before Pay reads it.
            shadowOf(Looper.getMainLooper()).idle()
            nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Pay" } }
                .config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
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
