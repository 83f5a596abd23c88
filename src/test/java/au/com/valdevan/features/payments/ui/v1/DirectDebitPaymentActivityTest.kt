package au.com.valdevan.features.payments.ui.v1

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Configuration
import androidx.work.WorkManager
import app.directdebit4.PaymentMethod
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * With NEW_UPDATE_DIRECT_DEBIT off (its stored default until the config says otherwise), the update direct debit
 * action opens the v1 DirectDebitPaymentActivity, whose form starts from the action's data (the member's account);
 * an edit enables its submit, whose failure shows the update error.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitPaymentActivityTest {

    @Test
    fun updateActionOpensTheV1Form() {
        // The signed-in member's capabilities, as the capability load stores them (the bank account rules need them).
        RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentMethods":["DirectDebit"],"endpoints":{}}}}""").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.deepLinkRouter.handleAction(Action(actionType = "AppLink", rawValue = "example-member-app://member/payments/updateDirectDebit",
            actionData = """{"bankAccount":{"accountName":"A Smith","accountNumber":"12345678","bankName":"Bank","bsb":"062000"}}"""), null)
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component!!.className == DirectDebitPaymentActivity::class.java.name }
        assertTrue(main.packageManager.resolveActivity(started, 0) != null)
        try { WorkManager.getInstance(main) } catch (e: IllegalStateException) { WorkManager.initialize(main, Configuration.Builder().build()) }
        val activity = Robolectric.buildActivity(DirectDebitPaymentActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val state = activity.viewModel.state.value
        assertEquals(PaymentMethod.BankAccount, state.originPaymentType)
        val texts = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)?.text) }
        assertTrue(texts.toString(), texts.containsAll(listOf("A Smith", "062000")))
        // A name edit enables the submit; the update fails here (the capabilities name no endpoint) and says so.
        fun nodes() = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "A Smith" }.config[SemanticsActions.SetText].action!!(AnnotatedString("B Smith"))
        shadowOf(Looper.getMainLooper()).idle()
        nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == activity.getString(R.string.payment_form_submit) } }
            .config[SemanticsActions.OnClick].action!!()
        val until = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < until) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(activity.getString(R.string.error_uxi1124), ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    /** The frequency row opens the sheet of the rates loaded at the start; a pick is the form's frequency. */
    @Test
    fun frequencySheetListsTheRates() = withForm { activity, nodes, click ->
        click(activity.getString(R.string.frequency))
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Monthly" } }
        click("Monthly")
        idleUntil { !activity.viewModel.state.value.showFrequency }
        assertEquals("monthly", activity.viewModel.state.value.selectedFrequency?.frequency)
    }

    /** The date row fetches the chosen frequency's dates and opens the date picker on them. */
    @Test
    fun dateRowOpensThePicker() = withForm { activity, _, click ->
        click(activity.getString(R.string.date))
        idleUntil { activity.supportFragmentManager.findFragmentByTag("datePicker") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("datePicker") is com.google.android.material.datepicker.MaterialDatePicker<*>)
        assertEquals(2, activity.viewModel.state.value.getAvailableFrequencies()?.size)
        (activity.supportFragmentManager.findFragmentByTag("datePicker") as androidx.fragment.app.DialogFragment).dismiss()
    }

    /** With the card method chosen, the card row opens the drop-in; its card shows in the form. */
    @Test
    fun cardRowAddsACard() = withForm { activity, nodes, click ->
        click(activity.getString(PaymentMethod.CreditDebitCard.getStringRes()))
        shadowOf(Looper.getMainLooper()).idle()
        click(activity.getString(R.string.credit_card_details_title))
        assertEquals("com.braintreepayments.api.DropInActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        activity.braintreeHelper.onSuccess!!("nonce", "Visa", null, "1111")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == activity.getString(R.string.direct_debit_card_number, "1111") })
    }

    /** A saved edit is posted and, once the service takes it, the form closes with its result (RESULT_OK). */
    @Test
    fun savedEditClosesTheForm() {
        // The service takes any post with an empty answer.
        val server = app.feed.ui.LocalFeedServer("/directDebit", "{}")
        try {
            withForm(""""post_directDebitInfo":"${server.baseUrl}directDebit",""") { activity, nodes, click ->
                nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "A Smith" }.config[SemanticsActions.SetText].action!!(AnnotatedString("B Smith"))
                shadowOf(Looper.getMainLooper()).idle()
                click(activity.getString(R.string.payment_form_submit))
                // The submit's spinner turns from here on (the form closes with it), and each of its frames asks for the next, so
                // idle() would never return: the looper is stepped a task at a time instead.
                val until = System.currentTimeMillis() + 10_000
                while (shadowOf(activity).resultCode != android.app.Activity.RESULT_OK && ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < until) {
                    Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
                }
                assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
            }
        } finally { server.close() }
    }

    /** A saved edit whose direct credit update fails says so; the dialog's positive button closes it and refreshes the payment details. */
    @Test
    fun failedDirectCreditRefreshes() {
        val server = app.feed.ui.LocalFeedServer("/directDebit", "{}")
        try {
            withForm(""""post_directDebitInfo":"${server.baseUrl}directDebit",""") { activity, nodes, click ->
                // The form's direct credit switch (the capabilities name no direct credit endpoint, so its update fails).
                activity.viewModel.updateSelriNiaPrompt(true)
                nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "A Smith" }.config[SemanticsActions.SetText].action!!(AnnotatedString("B Smith"))
                shadowOf(Looper.getMainLooper()).idle()
                click(activity.getString(R.string.payment_form_submit))
                // The spinner's frames each ask for the next (see savedEditClosesTheForm): the looper is stepped a task at a time.
                fun stepUntil(done: () -> Boolean) {
                    val until = System.currentTimeMillis() + 10_000
                    while (!done() && System.currentTimeMillis() < until) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
                }
                stepUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
                assertEquals(activity.getString(R.string.error_uxi1242), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
                assertEquals(null, activity.viewModel.refreshJob)
                dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                stepUntil { activity.viewModel.refreshJob != null }
                assertTrue(!dialog.isShowing && activity.viewModel.refreshJob != null)
                activity.finish()
            }
        } finally { server.close() }
    }

    /** The v1 form on the member's account and weekly payments, with rates and dates served on this machine. */
    private fun withForm(endpoints: String = "", test: (DirectDebitPaymentActivity, () -> List<SemanticsNode>, (String) -> Unit) -> Unit) {
        val rates = app.feed.ui.LocalFeedServer("/rates", """{"data":{"paymentRates":[{"frequency":"monthly","frequencyDisplay":"Monthly","amount":10,"amountDisplay":"$10"},""" +
            """{"frequency":"weekly","frequencyDisplay":"Weekly","amount":3,"amountDisplay":"$3"}]}}""")
        val dates = app.feed.ui.LocalFeedServer("/dates", """{"data":{"paymentDates":["2027-01-05T00:00:00.000Z","2027-01-12T00:00:00.000Z"]}}""")
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"payments":{"directDebit":{"minAccountNumberLength":6,"maxAccountNumberLength":9,"paymentFrequencyEnabled":true,"paymentDateEnabled":true,""" +
            """"paymentMethods":["DirectDebit","BTCreditCard"],"endpoints":{$endpoints"get_paymentRates":"${rates.baseUrl}rates","get_paymentDatesIso":"${dates.baseUrl}dates?f={paymentFrequency}"}}}}""").commit()
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        val intent = android.content.Intent(app, DirectDebitPaymentActivity::class.java).putExtra("deeplink.data.key",
            """{"bankAccount":{"accountName":"A Smith","accountNumber":"12345678","bankName":"Bank","bsb":"062000"},""" +
            """"paymentFrequency":{"frequency":"weekly","frequencyDisplay":"Weekly","amountDisplay":"$3"}}""")
        val controller = Robolectric.buildActivity(DirectDebitPaymentActivity::class.java, intent).setup()
        val activity = controller.get()
        // The compose roots of every window: the form's and the frequency sheet's.
        fun nodes() = android.view.WindowManagerGlobal.getInstance().windowViews.mapNotNull { composeRoot(it) }.flatMap { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }
        fun click(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text } }
            .config[SemanticsActions.OnClick].action!!()
        idleUntil { activity.viewModel.state.value.data != null }
        try { test(activity, ::nodes) { click(it) } } finally { rates.close(); dates.close() }
        // A form that closed is destroyed, as the system would: its composition and the spinner's frames end with it.
        if (activity.isFinishing) controller.destroy()
        // The sheet and picker windows gone, so no frame of theirs is left pending for the next test.
        idleUntil { android.view.WindowManagerGlobal.getInstance().windowViews.size <= 1 }
    }

    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
