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
import au.com.valdevan.features.payments.add.PaymentFrequencyBottomSheet
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitActivity
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity
import au.com.valdevan.features.priterix.payment.data.service.NibHostApduService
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

/** The payments part's jobs from the start, against the fund's server replacement (stubs/server PaymentsPart and member.json). */
@OptIn(ExperimentalComposeUiApi::class)
// Native graphics: leaving a tab whose Compose icons are drawn draws them into a bitmap (the fragment transition).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {

    @get:Rule val fund = FundServerRule()

    /** The activities a test built, destroyed after it (a spinner of theirs would otherwise turn on into the next test). */
    private val built = mutableListOf<ActivityController<*>>()

    @After
    fun destroyBuilt() {
        built.reversed().forEach { runCatching { it.destroy() } }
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

    /** The add payment's frequency sheet, rebuilt by the fragment manager after a rotation, closes, as its rates and callback are gone. */
    @Test
    fun frequencySheetClosesAfterARotation() {
        val controller = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().kept()
        PaymentFrequencyBottomSheet(null, emptyList()) {}.show(controller.get().supportFragmentManager, "PaymentFrequencyBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("PaymentFrequencyBottomSheet"))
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

    /**
     * The config's flag newUpdateDirectDebit on: the settings' Update direct debit opens the new flow (selection, bank account,
     * frequency, review, result); the new account (also as the refund account) reaches the fund. The result's Done finishes
     * without a result (the first commit's), so the settings don't reload then.
     */
    @Test
    fun newDirectDebitFlowChangesTheBankAccount() {
        fund.server.update { data ->
            val config = data.section("config")!!
            kotlinx.serialization.json.JsonObject(data + ("config" to kotlinx.serialization.json.JsonObject(config +
                ("featureToggles" to kotlinx.serialization.json.JsonObject(config.section("featureToggles")!! + ("newUpdateDirectDebit" to kotlinx.serialization.json.JsonPrimitive(true)))))))
        }
        val main = signedIn()
        click(settings(main).requireView(), "Update direct debit")
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == DirectDebitActivity::class.java.name }
        val flow = Robolectric.buildActivity(DirectDebitActivity::class.java, started).setup().kept()
        val host = flow.get().supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().first()
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!
        fun shown() = runCatching { flatten(composeRoot(screen().requireView())!!.semanticsOwner.unmergedRootSemanticsNode) }.getOrElse { listOf() }
        fun shownTexts() = shown().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        fun tap(text: String) {
            step(flow) { shown().any { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && !n.config.contains(SemanticsProperties.Disabled) && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text } } }
            (shown().firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && !n.config.contains(SemanticsProperties.Disabled) && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text } }
                ?: throw AssertionError("no $text to tap on ${screen().javaClass.simpleName}: ${shownTexts()}")).config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        }
        fun type(label: String, value: String) {
            step(flow) { shown().any { n -> n.config.getOrNull(SemanticsActions.SetText) != null && flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } } }
            (shown().firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } } }
                ?: throw AssertionError("no field $label on ${screen().javaClass.simpleName}: ${shownTexts()}", runCatching { composeRoot(screen().requireView())!!.semanticsOwner.unmergedRootSemanticsNode }.exceptionOrNull())).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
            shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        }
        // The selection: the member's methods from the fund; the bank account, then Next.
        tap("Bank account")
        tap(flow.get().getString(R.string.next))
        // The bank account on file; Change account, a new one (its bank looked up from the BSB), and Next.
        tap(flow.get().getString(R.string.bank_account_change))
        type("Account name", "Alex Citizen")
        type("BSB", "032000")
        type("Account number", "33334444")
        step(flow) { fund.server.calls("/payments/v1/banks/032000").isNotEmpty() }
        tap("Save")
        // Also the refund account: the switch beside "Also pay my claim benefits into this account".
        step(flow) { shown().any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        shown().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        tap(flow.get().getString(R.string.next))
        // The frequency: monthly, its premium and dates from the fund; the first offered date picked, Next.
        tap("Monthly")
        step(flow) { "$180.50" in shownTexts() }
        // The payment date row (its text the date held, or the hint).
        val frequencyTexts = setOf("Weekly", "Fortnightly", "Monthly", flow.get().getString(R.string.next))
        shown().first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().let { t -> t.isNotEmpty() && t.none { it.text in frequencyTexts } } }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        val picker = screen().childFragmentManager.fragments.filterIsInstance<com.google.android.material.datepicker.MaterialDatePicker<*>>().single()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        val calendar = picker.requireDialog().window!!.decorView
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val grid = views(calendar).filterIsInstance<android.widget.GridView>().first { g -> views(g).any { it is TextView && it.isEnabled && it.text.isNotEmpty() } }
        val day = (0 until grid.childCount).map { grid.getChildAt(it)!! }.first { it is TextView && it.isEnabled && it.text.isNotEmpty() }
        grid.performItemClick(day, grid.getPositionForView(day), 0)
        calendar.findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        tap(flow.get().getString(R.string.next))
        // The review: the card's rows (the account name masked by the card), no expiry notice; the agreement accepted, Confirm; the result.
        step(flow) { "I accept the direct debit service agreement" in shownTexts() }
        assertEquals(listOf("Bsb", "032000", "Bank account name", "••••••itizen", "Amount", "$180.50", "Payment frequency", "Monthly"), shownTexts().take(8))
        assertTrue(shownTexts().toString(), "Session will expire" !in shownTexts())
        // The date section: the account's name, the frequency and the new premium.
        shownTexts().let { assertEquals(listOf("Alex Citizen", "Monthly", "$180.50"), listOf(it[it.indexOf("Account name") + 1], it[it.indexOf("Frequency") + 1], it[it.indexOf("Frequency") + 3])) }
        tap("I accept the direct debit service agreement")
        tap(flow.get().getString(R.string.direct_debit_review_submit))
        step(flow) { "Direct debit updated" in shownTexts() }
        assertTrue(shownTexts().toString(), "Direct debit updated" in shownTexts())
        val posted = fund.server.calls("/payments/v2/direct-debit/10000001").single().json().jsonObject
        assertEquals("33334444", posted["bankAccount"]!!.jsonObject["accountNumber"]!!.jsonPrimitive.content)
        assertEquals("monthly", posted["paymentInfo"]!!.jsonObject["frequency"]!!.jsonPrimitive.content)
        assertEquals("true", posted["useSameAccountForSelriNia"]!!.jsonPrimitive.content)
        tap(flow.get().getString(R.string.payment_result_done))
        assertTrue(flow.get().isFinishing)
        // The fund holds the new account, for the details' next read (the settings keep their cached details: see README).
        val held = fund.server.data.section("payments")!!
        assertEquals("032000", held.section("directDebit")!!.section("bankAccount")!!["bsb"]!!.jsonPrimitive.content)
        assertEquals("032000", held.section("directCredit")!!.section("bankAccount")!!["bsb"]!!.jsonPrimitive.content)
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

    /** The failure alert's Retry opens the drop-in again (the amount screen not left loading); a card that the gateway accepts is then paid. */
    @Test
    fun declinedPaymentRetriedWithAnotherCard() {
        val pay = payOneOff(approve = false)
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Retry", alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString())
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        payWithCard(pay.pay, approve = true, number = "5555 5555 5555 4444")
        assertTrue(pay.texts().toString(), "Payment received" in pay.texts())
        assertEquals(2, fund.server.calls(PaymentsPart.ONE_OFF).map { it.json().jsonObject["nonce"] }.distinct().size)
        assertEquals("MasterCard ending in 4444", fund.server.data.section("payments")!!["history"]!!.jsonArray[0].jsonObject["method"]!!.jsonPrimitive.content)
    }

    /** The result's Done leads back to the amount screen, no longer loading: Pay can be tapped again. */
    @Test
    fun doneAfterAPaymentLeadsBackToTheAmount() {
        val pay = payOneOff(approve = true)
        clickNode(pay.pay, pay.pay.get().getString(R.string.payment_result_done))
        step(pay.pay) { "Pay" in texts(pay.pay) }
        val payButton = composeNodes(pay.pay).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Pay" } }
        assertTrue(texts(pay.pay).toString(), !payButton.config.contains(SemanticsProperties.Disabled))
    }

    /**
     * The fund's capabilities without the V2 link: the payment goes to the older post, and its success screen shows the
     * answer's section, its buttons the answer's actions (no Done: the first commit's ResultSection.toResultScreenData).
     */
    @Test
    fun olderOneOffPaymentShowsItsSuccessScreen() {
        fund.server.update { data ->
            val capabilities = data.section("capabilities")!!
            val product = capabilities.section("20000001")!!
            val payments = product.section("payments")!!
            val oneOff = payments.section("oneOffPayment")!!
            val endpoints = kotlinx.serialization.json.JsonObject(oneOff.section("endpoints")!! - "post_oneOffPaymentV2")
            kotlinx.serialization.json.JsonObject(data + ("capabilities" to kotlinx.serialization.json.JsonObject(capabilities + ("20000001" to
                kotlinx.serialization.json.JsonObject(product + ("payments" to kotlinx.serialization.json.JsonObject(payments + ("oneOffPayment" to
                    kotlinx.serialization.json.JsonObject(oneOff + ("endpoints" to endpoints))))))))))
        }
        val pay = payOneOff(approve = true)
        val shown = viewTexts(pay.pay.get().window.decorView) + pay.texts()
        assertTrue(shown.toString(), shown.any { it.startsWith("Payment received") && it.endsWith("$50.00 from Visa ending in 1111") } && "View payment history" in shown)
        assertEquals(5000, fund.server.calls(PaymentsPart.ONE_OFF_V1).single().json().jsonObject["amount"]!!.jsonPrimitive.content.toInt())
    }

    /** A member whose premium is paid to a past day: the settings' Make a payment carries the arrears, and the amount screen starts at the amount due. */
    @Test
    fun arrearsLinkSetsTheAmountDue() {
        val paidTo = java.time.LocalDate.now().minusDays(40)
        fund.server.update { data -> kotlinx.serialization.json.JsonObject(data + ("payments" to kotlinx.serialization.json.JsonObject(data.section("payments")!! + ("paidTo" to kotlinx.serialization.json.JsonPrimitive(paidTo.toString()))))) }
        val main = signedIn()
        click(settings(main).requireView(), "Make a payment")
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == MakePaymentActivity::class.java.name }
        val pay = Robolectric.buildActivity(MakePaymentActivity::class.java, started).setup().kept()
        step(pay) { composeNodes(pay).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "361.0" } }
        assertTrue(texts(pay).toString(), composeNodes(pay).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "361.0" })
    }

    /**
     * A student cover in arrears (the link's arrears marked ishiInArrears): the amount due is paid through the student
     * arrears post, not the one-off one; its result shows and the fund's paid-to date moves on by the periods paid.
     */
    @Test
    fun studentArrearsPaidThroughItsOwnPost() {
        val paidTo = java.time.LocalDate.now().minusDays(40)
        fund.server.update { data -> kotlinx.serialization.json.JsonObject(data + ("payments" to kotlinx.serialization.json.JsonObject(data.section("payments")!! +
            ("paidTo" to kotlinx.serialization.json.JsonPrimitive(paidTo.toString())) + ("studentCover" to kotlinx.serialization.json.JsonPrimitive(true))))) }
        val main = signedIn()
        click(settings(main).requireView(), "Make a payment")
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == MakePaymentActivity::class.java.name }
        val pay = Robolectric.buildActivity(MakePaymentActivity::class.java, started).setup().kept()
        step(pay) { composeNodes(pay).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "361.0" } }
        clickNode(pay, "Pay")
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        payWithCard(pay, approve = true)
        val shown = viewTexts(pay.get().window.decorView) + texts(pay)
        assertTrue(shown.toString(), shown.any { it.startsWith("Payment received") && it.endsWith("$361.00 from Visa ending in 1111") })
        assertEquals(36100, fund.server.calls(PaymentsPart.STUDENT_ARREARS).single().json().jsonObject["amount"]!!.jsonPrimitive.content.toInt())
        assertTrue(fund.server.calls(PaymentsPart.ONE_OFF).isEmpty())
        assertEquals(paidTo.plusMonths(2).toString(), fund.server.data.section("payments")!!["paidTo"]!!.jsonPrimitive.content)
    }

    /** The member's card capability on: the Profile tab's Digital member card opens the card with the member's data from the fund. */
    @Test
    fun digitalCardShowsTheMembersCard() {
        val screen = openCard().get().window.decorView
        assertTrue(viewTexts(screen).toString(), viewTexts(screen).containsAll(listOf("20000001", "1 Alex Citizen")) && "Try again" !in viewTexts(screen))
        assertTrue(fund.server.calls(PaymentsPart.DIGITAL_CARD).isNotEmpty())
    }

    /**
     * The phone held to a terminal once the card shows: the NFC service (started by the card screen) answers the terminal with
     * the card's track data from the fund (policy and customer numbers, issue number) and a success status, and opens the card.
     */
    @Test
    fun terminalReadsTheStoredCard() {
        openCard()
        val app = RuntimeEnvironment.getApplication()
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == NibHostApduService::class.java.name }
        val service = Robolectric.buildService(NibHostApduService::class.java, started).create().get()
        val answer = service.processCommandApdu(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00), null)
        assertEquals(("2000000110000001=1".toByteArray() + byteArrayOf(0x90.toByte(), 0x00)).toList(), answer?.toList())
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className == NibCardPaymentActivity::class.java.name }
        assertTrue(opened.getBooleanExtra("NFC_COMMS_SUCCESS", false))
    }

    /** The card capability added to the data, signed in, the Profile tab's Digital member card: the card screen once the member's card shows. */
    private fun openCard(): ActivityController<NibCardPaymentActivity> {
        fund.server.update { data ->
            val capabilities = data.section("capabilities")!!
            val product = capabilities.section("20000001")!!
            val card = kotlinx.serialization.json.Json.parseToJsonElement("""{"learnMoreLink":"https://fund.example/card","onboardingPeriodDays":14,""" +
                """"endpoints":{"get_pass":null,"get_card":"${PaymentsPart.DIGITAL_CARD}","get_stripeInfo":null}}""")
            kotlinx.serialization.json.JsonObject(data + ("capabilities" to kotlinx.serialization.json.JsonObject(capabilities + ("20000001" to kotlinx.serialization.json.JsonObject(product + ("priteRix" to card))))))
        }
        val main = signedIn()
        main.navigationBar!!.selectedItemId = R.id.account_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
        val menu = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fund.await("the member card row") { viewTexts(menu).contains("Digital member card") }
        click(menu, "Digital member card")
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == NibCardPaymentActivity::class.java.name }
        val card = Robolectric.buildActivity(NibCardPaymentActivity::class.java, started).setup().kept()
        shadowOf(Looper.getMainLooper()).idle()
        // The card is read by the app's refresh after sign-in; until it is stored the screen offers Try again, which reads it.
        val screen = card.get().window.decorView
        if (!viewTexts(screen).contains("1 Alex Citizen")) card.get().priteRixFragment.binding!!.dialogLayout.confirmButton.performClick()
        runCatching { fund.await("the member's card") { viewTexts(screen).contains("1 Alex Citizen") && "Try again" !in viewTexts(screen) } }
            .onFailure { throw AssertionError("the card shows ${viewTexts(screen)}; status ${card.get().priteRixFragment.viewModel.cardStatus.value}", it) }
        return card
    }

    private class Payment(val main: MainActivity, val pay: ActivityController<MakePaymentActivity>, val texts: () -> List<String>)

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
        payWithCard(pay, approve)
        return Payment(main, pay) { texts(pay) }
    }

    /** The drop-in that [pay] started: a card (approved at the gateway if [approve]) paid there, until the fund answers. */
    private fun payWithCard(pay: ActivityController<MakePaymentActivity>, approve: Boolean, number: String = "4111 1111 1111 1111") {
        var launch: android.content.Intent? = null
        step(pay) { launch = DropInMember.started(pay.get()); launch != null }
        val card = BraintreeGateway.tokenize(number)
        if (approve) BraintreeGateway.approve(card.nonce)
        val dialog = ShadowDialog.getLatestDialog()
        DropInMember.payWithCard(pay.get(), launch!!, card)
        step(pay) { ShadowDialog.getLatestDialog() != dialog || "Payment received" in texts(pay) || viewTexts(pay.get().window.decorView).any { it.startsWith("Payment received") } }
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
