package au.com.valdevan.features.payments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.CapabilityApi
import app.config.AuthConfigReader
import app.config.CapabilityProvider
import app.config.ConfigValueHolder
import app.di.AppComponent
import app.priterix.CapabilityLoader
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.main.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.FundServerRule
import server.PaymentsPart

/** The payments part's jobs from the start, against the fund's server replacement (stubs/server PaymentsPart and member.json). */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {

    @get:Rule val fund = FundServerRule().apply { authDomain = "signin.test" }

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

    // ---- from the start (until the lead's SignIn.home: the member's party and product set and the app's capability load run) ----

    private fun signedIn(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val config = component.authConfigReaderProvider.get() as AuthConfigReader
        fund.await("the config saved") { config.findAuth() != null }
        (component.authenticationProvider.get() as Authentication).sharedPreferences.edit()
            .putString("selected_multi_identity", "10000001").putString("selected_product_id_key", "20000001").commit()
        val api = AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as OkHttpClient)
            .baseUrl(fund.server.url).build().create(CapabilityApi::class.java)
        runBlocking {
            CapabilityLoader(api, component.authenticationProvider.get() as Authentication, component.capabilityProviderProvider.get() as CapabilityProvider,
                component.configValueHolderProvider.get() as ConfigValueHolder).fetchCapabilities()
        }
        return activity
    }

    /** The AccountActivity that [main] started, set up. */
    private fun account(main: MainActivity): ActivityController<AccountActivity> {
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == AccountActivity::class.java.name }
        return Robolectric.buildActivity(AccountActivity::class.java, started).setup()
    }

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

    private fun viewTexts(v: View): List<String> =
        (if (v is TextView && v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewTexts(g.getChildAt(it)) } } ?: emptyList())

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
