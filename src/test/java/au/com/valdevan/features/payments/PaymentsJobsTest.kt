package au.com.valdevan.features.payments

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.work.Configuration
import androidx.work.WorkManager
import app.config.CapabilityProvider
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity
import com.braintreepayments.api.DropInMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import server.BraintreeGateway
import server.section
import server.FundServerRule
import server.PaymentsPart
import signin.SignIn
import signin.SignInServer

/** The payments part's jobs from the start, against the fund's server replacement (stubs/server PaymentsPart and member.json). */
@OptIn(ExperimentalComposeUiApi::class)
// Native graphics: leaving a tab whose Compose icons are drawn draws them into a bitmap (the fragment transition).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {

    @get:Rule val fund = FundServerRule()

    private var standIn: SignInServer? = null

    /** The activities a test built, destroyed after it (a spinner of theirs would otherwise turn on into the next test). */
    private val built = mutableListOf<ActivityController<*>>()

    @After
    fun destroyBuilt() {
        built.reversed().forEach { runCatching { it.destroy() } }
        standIn?.shutdown()
    }

    private fun <T : ActivityController<*>> T.kept(): T = also { built += it }

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    /** The drawer's Payments item opens the payment status, which shows the member's direct debit and premium. */
    @Test
    fun paymentStatusShowsTheDirectDebit() {
        val main = signedIn()
        main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_payment_status, 0)
        val texts = composeTexts(account(main), "Paid to")
        assertTrue(texts.toString(), texts.containsAll(listOf("Alex Citizen", "062000", "Premium", "$180.50 monthly", "31 Dec 2026")))
        assertEquals(1, fund.server.calls(PaymentsPart.DETAILS).size)
    }

    /** The app's payment history link opens the history: the member's payments by month. */
    @Test
    fun historyLinkShowsThePayments() {
        val main = signedIn()
        main.openDeepLink("example-member-app://member/payments/history")
        val texts = composeTexts(account(main), "November 2026")
        assertTrue(texts.toString(), texts.containsAll(listOf("December 2026", "November 2026", "$180.50", "Paid")))
        assertEquals(1, fund.server.calls(PaymentsPart.HISTORY).size)
    }

    /** The Profile tab's payment settings row shows the direct debit and refund account sections with their actions. */
    @Test
    fun settingsShowTheAccounts() {
        val main = signedIn()
        val texts = viewTexts(settings(main).requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Direct debit", "Account name: Alex Citizen", "BSB: 062000", "Update direct debit", "Refund account", "Add refund account")))
    }

    /** A one-off payment (the app's make payment link): the drop-in's card is declined by Braintree's gateway, so the fund takes no payment and the screen says so. */
    @Test
    fun oneOffPaymentIsDeclined() {
        val pay = payOneOff(approve = false)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(1, fund.server.calls(PaymentsPart.ONE_OFF).size)
        assertTrue(pay.texts().toString(), "Payment received" !in pay.texts())
        assertEquals(2, fund.server.data.section("payments")!!["history"]!!.jsonArray.size)
    }

    /** A one-off payment that the gateway accepts (the test approves its card): the result shows, then the payment history and status show it. */
    @Test
    fun acceptedOneOffPaymentShowsInHistoryAndStatus() {
        val pay = payOneOff(approve = true)
        assertTrue(pay.texts().toString(), "Payment received" in pay.texts())
        assertEquals(5000, fund.server.calls(PaymentsPart.ONE_OFF).single().json().jsonObject["amount"]!!.jsonPrimitive.content.toInt())
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMM yyyy", java.util.Locale.ENGLISH))
        pay.main.openDeepLink("example-member-app://member/payments/history")
        assertTrue(composeTexts(account(pay.main), "$50.00").contains("$today · Visa ending in 1111"))
        pay.main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_payment_status, 0)
        assertTrue(composeTexts(account(pay.main), "Last payment $50.00 on $today").contains("Last payment $50.00 on $today"))
    }

    /** The settings' Update direct debit opens the form that the config's flag selects (newUpdateDirectDebit off: the v1 form); a new bank account saved there shows in the settings. */
    @Test
    fun directDebitChangedToANewBankAccount() {
        val main = signedIn()
        click(settings(main).requireView(), "Update direct debit")
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == DirectDebitPaymentActivity::class.java.name }
        val form = Robolectric.buildActivity(DirectDebitPaymentActivity::class.java, started).setup()
        step(form) { composeNodes(form).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "062000" } }
        assertTrue(texts(form).toString(), composeNodes(form).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "062000" })
        setText(form, "062000", "032000")
        // The saved number shows masked; the first entry into it starts it from empty (the app's own rule): the member types again.
        setText(form, label = "Account number", value = "3")
        setText(form, label = "Account number", value = "33334444")
        clickNode(form, form.get().getString(R.string.payment_form_submit))
        val loads = fund.server.calls(PaymentsPart.DETAILS).size
        // The form closes with its result and reloads the payment details (the settings show the repository's).
        val repository = component.paymentRepositoryProvider.get() as app.remote.content.PaymentRepository
        step(form) { shadowOf(form.get()).resultCode == Activity.RESULT_OK && fund.server.calls(PaymentsPart.DETAILS).size > loads && repository.cachedPaymentSetting.value != null }
        assertEquals(Activity.RESULT_OK, shadowOf(form.get()).resultCode)
        form.destroy()
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null)
        val posted = fund.server.calls(PaymentsPart.DIRECT_DEBIT).single().json().jsonObject["bankAccount"]!!.jsonObject
        assertEquals("032000", posted["bsb"]!!.jsonPrimitive.content)
        val settings = settings(main)
        fund.await("the new account shown") { viewTexts(settings.requireView()).contains("BSB: 032000") }
        assertTrue(viewTexts(settings.requireView()).containsAll(listOf("Bank: Westpac", "BSB: 032000")))
    }

    /** The settings' Add refund account opens the direct credit form: an account entered there (its bank looked up from the BSB) is saved and shows in the settings. */
    @Test
    fun refundAccountSaved() {
        val main = signedIn()
        click(settings(main).requireView(), "Add refund account")
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == SelriNiaPaymentActivity::class.java.name }
        val form = Robolectric.buildActivity(SelriNiaPaymentActivity::class.java, started).setup()
        composeTexts(form, "BSB")
        setText(form, label = "Account name", value = "Alex Citizen")
        setText(form, label = "BSB", value = "082001")
        // The first entry into the untouched account number starts it from empty (the app's own rule): the member types again.
        setText(form, label = "Account number", value = "5")
        setText(form, label = "Account number", value = "5556667")
        step(form) { fund.server.calls("/payments/v1/banks/082001").isNotEmpty() }
        clickNode(form, form.get().getString(R.string.selrinia_save))
        step(form) { fund.server.calls(PaymentsPart.DIRECT_CREDIT).any { it.method == "POST" } && form.get().isFinishing }
        assertTrue(fund.server.calls(PaymentsPart.DIRECT_CREDIT).map { it.body }.toString() + texts(form), form.get().isFinishing)
        form.destroy()
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null)
        val settings = settings(main)
        fund.await("the refund account shown") { viewTexts(settings.requireView()).contains("BSB: 082001") }
        assertTrue(viewTexts(settings.requireView()).containsAll(listOf("Bank: NAB", "BSB: 082001", "Update refund account")))
    }

    private class Payment(val main: MainActivity, val texts: () -> List<String>)

    /** The make payment link, $50 and Pay, then the drop-in's Visa card (approved at the gateway if [approve]), until the fund answers. */
    private fun payOneOff(approve: Boolean): Payment {
        val main = signedIn()
        main.openDeepLink("example-member-app://member/payments/makePayment")
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == MakePaymentActivity::class.java.name }
        val pay = Robolectric.buildActivity(MakePaymentActivity::class.java, started).setup().kept()
        composeTexts(pay, "Pay")
        composeNodes(pay).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("50"))
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        clickNode(pay, "Pay")
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        var launch: android.content.Intent? = null
        step(pay) { launch = DropInMember.started(pay.get()); launch != null }
        val card = BraintreeGateway.tokenize("4111 1111 1111 1111")
        if (approve) BraintreeGateway.approve(card.nonce)
        DropInMember.payWithCard(pay.get(), launch!!, card)
        step(pay) { ShadowDialog.getLatestDialog() != null || "Payment received" in texts(pay) }
        return Payment(main) { texts(pay) }
    }

    /** The Profile tab (bottom bar), then its payment settings row: the settings screen once loaded. */
    private fun settings(main: MainActivity): PaymentSettingsFragment {
        main.navigationBar!!.selectedItemId = R.id.account_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        if (host.childFragmentManager.primaryNavigationFragment !is PaymentSettingsFragment) {
            val menu = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            fund.await("the payment settings row") { viewTexts(menu).contains(main.getString(2132017186)) }
            click(menu, main.getString(2132017186))
        }
        val settings = host.childFragmentManager.primaryNavigationFragment as PaymentSettingsFragment
        runCatching { fund.await("the payment settings") { viewTexts(settings.requireView()).contains("Direct debit") } }
            .onFailure { throw AssertionError("settings show ${viewTexts(settings.requireView())}", it) }
        return settings
    }

    /** The signed-in main screen (signed in from the launcher), once the member's capabilities are loaded. */
    private fun signedIn(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates no manifest content provider at the application's start, so androidx.startup's
        // InitializationProvider (the manifest's WorkManager initializer) does not run here; Braintree's client needs WorkManager.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        standIn = SignIn.start(fund)
        val main = SignIn.home(fund).kept().get()
        val capabilities = component.capabilityProviderProvider.get() as CapabilityProvider
        fund.await("the capabilities") { capabilities.getCapabilities()?.payments != null }
        return main
    }

    /** The AccountActivity that [main] started, set up. */
    private fun account(main: MainActivity): ActivityController<AccountActivity> {
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == AccountActivity::class.java.name }
        return Robolectric.buildActivity(AccountActivity::class.java, started).setup().kept()
    }

    /** Steps the looper a task at a time (a spinner may turn, so idle() would not return), laying out [controller]'s compose root, until [done] (10 s). */
    private fun step(controller: ActivityController<out androidx.fragment.app.FragmentActivity>, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until && !done()) {
            Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            runCatching { composeRoot(controller.get().window.decorView)?.measureAndLayoutForTest() }
        }
    }

    private fun texts(controller: ActivityController<out androidx.fragment.app.FragmentActivity>) =
        composeNodes(controller).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The texts of [controller]'s shown screen once they hold [expected] (the looper stepped a task at a time: a spinner may turn). */
    private fun composeTexts(controller: ActivityController<out androidx.fragment.app.FragmentActivity>, expected: String): List<String> {
        fun texts() = runCatching { flatten(composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }.getOrDefault(emptyList())
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until && !texts().contains(expected)) {
            Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            composeRoot(controller.get().window.decorView)?.measureAndLayoutForTest()
        }
        return texts()
    }

    private fun click(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var target = find(root) ?: throw AssertionError("no $text in ${viewTexts(root)}")
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeNodes(controller: ActivityController<out androidx.fragment.app.FragmentActivity>) =
        runCatching { flatten(composeRoot(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }.getOrDefault(emptyList())

    private fun clickNode(controller: ActivityController<out androidx.fragment.app.FragmentActivity>, text: String) {
        composeNodes(controller).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text } }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Sets the field that holds [old] (or whose label is [label]) to [value]. */
    private fun setText(controller: ActivityController<out androidx.fragment.app.FragmentActivity>, old: String? = null, value: String, label: String? = null) {
        val fields = composeNodes(controller).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        (fields.firstOrNull { n -> if (old != null) n.config.getOrNull(SemanticsProperties.EditableText)?.text == old
             else flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
            ?: throw AssertionError("no field ${old ?: label} in " + fields.map { n -> flatten(n).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } + n.config.getOrNull(SemanticsProperties.EditableText)?.text }))
            .config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    private fun viewTexts(v: View): List<String> =
        (if (v is TextView && v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewTexts(g.getChildAt(it)) } } ?: emptyList())

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
