package au.com.valdevan.features.account.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScreenWithToolbarBinding2
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressActivity
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AccountPart
import server.FundServerRule
import signin.SignIn

/**
 * The account jobs from the start, against the fund's server replacement: signed in from the launcher (SignIn.home),
 * then the Profile tab's rows (or the drawer's) to each screen (the contact edits: see [profile]). Native graphics: the
 * address form, started with a shared-element transition, snapshots its view into a bitmap as it finishes.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @get:Rule val fund = FundServerRule()

    private lateinit var main: MainActivity

    /**
     * Signed in from the launcher to the main screen, then the bottom bar's Profile tab, once its rows are shown. The
     * sign-in's product choice clears the config's feature toggles; the contact edits ([edit]) wait for the config's
     * reload on the main screen, which saves them again ("Edit details" stands on contactDetailsEdit).
     */
    private fun profile(edit: Boolean = false): AccountFragment {
        main = SignIn.home(fund).get()
        if (edit) {
            val commons = RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE)
            fund.await("the config's toggles") { commons.getBoolean("edit_contact_details", false) }
        }
        main.navigationBar!!.selectedItemId = R.id.account_nav_graph
        until("the Profile tab's rows") { (shown(main) as? AccountFragment)?.let { "Member details" in rows(it).keys } == true }
        return shown(main) as AccountFragment
    }

    @Test
    fun profileTabListsTheMembersRows() {
        val menu = profile()
        val rows = rows(menu).keys
        // The toolbar reads the tab's name once the menu has loaded.
        assertEquals("Profile", DataBindingUtil.getBinding<ScreenWithToolbarBinding2>(menu.requireView())!!.mToolbar.title.toString())
        assertTrue(rows.toString(), rows.containsAll(listOf("Your account", "Member details", "Tax statements", "Security",
            "Get in touch", "Inbox", "Contact us", "Important information", "Log out")))
        assertEquals("GET", fund.server.calls("/content/v1/elements/importantInformation").single().method)
    }

    /** The Profile tab's "Log out" row opens the log-out confirmation. */
    @Test
    fun logOutRowOpensTheConfirmation() {
        rows(profile()).getValue("Log out").performClick()
        step()
        started(main, LogoutConfirmationActivity::class.java)
    }

    /** Member details show the data file's contact; an edited mobile number is put to the server and shows on the next read. */
    @Test
    fun editedContactDetailsShowOnTheNextRead() {
        rows(profile(edit = true)).getValue("Member details").performClick()
        until("the member's contact") { "0400000001" in texts(main) }
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("10000001", "alex.citizen@example.com", "Email")))
        assertTrue(fund.server.calls("/members/10000001/policy").isNotEmpty())
        val reads = fund.server.calls("/members/10000001/contact").size

        val (request, edit) = editDetails()
        setText(edit, "Mobile", "0411222333")
        tap(edit, "Save")
        until("the saved contact handed back") { shadowOf(edit).resultCode == Activity.RESULT_OK }
        val put = fund.server.calls(AccountPart.UPDATE_CONTACT).single()
        assertTrue(put.body.contains("\"0411222333\""))
        // The member's service carries the app's headers (its HTTP client).
        assertEquals("Bearer " + SignIn.authentication.currentToken, put.header("authorization"))
        handBack(main, request, edit)
        until("the contact read again") { "0411222333" in texts(main) }
        assertTrue(fund.server.calls("/members/10000001/contact").size > reads)
    }

    /**
     * From the contact form, the residential address: with a blank suburb the form's Save is off; an address the
     * server finds wrong shows its reason; a whole address is checked by the server, saved with the contact, and shows on the next read.
     */
    @Test
    fun aChangedAddressIsCheckedSavedAndShownOnTheNextRead() {
        rows(profile(edit = true)).getValue("Member details").performClick()
        until("the member's contact") { "0400000001" in texts(main) }
        val (request, edit) = editDetails()
        tap(edit, "Residential address")
        val addressRequest = started(edit, EditAddressActivity::class.java)
        val address = Robolectric.buildActivity(EditAddressActivity::class.java, addressRequest).setup().get()
        until("the address form") { "Sydney" in texts(address) }
        setText(address, "Suburb", "")
        val save = nodes(address).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Save" } }
        assertTrue(generateSequence(save) { it.parent }.any { SemanticsProperties.Disabled in it.config })

        setText(address, "Suburb", "Parramatta")
        setText(address, "Postcode", "215")
        tap(address, "Save")
        until("the server's reason", address) { "Enter a four-digit postcode." in texts(address) }
        setText(address, "Postcode", "2150")
        tap(address, "Save")
        until("the checked address handed back") { shadowOf(address).resultCode == Activity.RESULT_OK }
        assertEquals(2, fund.server.calls(AccountPart.VALIDATE_ADDRESS).size)
        handBack(edit, addressRequest, address)
        tap(edit, "Save")
        until("the saved contact handed back") { shadowOf(edit).resultCode == Activity.RESULT_OK }
        handBack(main, request, edit)
        until("the contact read again") { texts(main).any { "Parramatta" in it } }
        assertTrue(fund.server.calls(AccountPart.UPDATE_CONTACT).single().body.contains("Parramatta"))
    }

    /** The drawer's "Order a card": the policy's member, the card's address from the server, the order held by the server. */
    @Test
    fun aNewCardIsOrderedFromTheDrawer() {
        profile()
        main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_order_card, 0)
        val account = Robolectric.buildActivity(AccountActivity::class.java, started(main, AccountActivity::class.java)).setup().get()
        step()
        val order = Robolectric.buildActivity(NewOrderCardActivity::class.java, started(account, NewOrderCardActivity::class.java)).setup().get()
        until("the card's address", order) { "Confirm address" in texts(order) }
        assertTrue(fund.server.calls("/members/10000001/policy").isNotEmpty())
        assertTrue(texts(order).toString(), texts(order).any { "1 Harbour Street" in it })
        tap(order, "Confirm address")
        until("the order's result") { "Your new card is on its way" in texts(order) }
        val orders = fund.server.data["cardOrders"].toString()
        assertTrue(orders, orders.contains("\"contactId\":\"10000001\"") && orders.contains("1 Harbour Street"))
    }

    /** The drawer's "Switch account": AccountActivity opens the product switcher with the member's products from the server. */
    @Test
    fun switchAccountFromTheDrawerListsTheMembersProducts() {
        main = SignIn.home(fund).get()
        val reads = fund.server.received.size
        main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_switcher, 0)
        val account = Robolectric.buildActivity(AccountActivity::class.java, started(main, AccountActivity::class.java)).setup().get()
        until("the member's products", account) { texts(account).containsAll(listOf("Hospital and Extras", "Alex Citizen")) }
        val paths = fund.server.received.drop(reads).map { it.path }
        assertTrue(paths.toString(), paths.any { it.startsWith("/member-products/") })
    }

    /** The Profile tab's "Tax statements": the member's statement from the server, which opens its document. */
    @Test
    fun taxStatementsShowTheMembersStatement() {
        rows(profile()).getValue("Tax statements").performClick()
        until("the statement") { "Tax statement 2025-26" in texts(main) }
        tap(main, "Tax statement 2025-26")
        val opened = started(main) { it.action == Intent.ACTION_VIEW }
        assertEquals(listOf(fund.server.url + "members/tax-statements/ts2026.pdf", "application/pdf"), listOf(opened.dataString, opened.type))
        assertEquals(1, fund.server.calls(AccountPart.TAX_STATEMENTS).size)
    }

    /** The Profile tab's "Important information": the content element's actions, a tap opening its link. */
    @Test
    fun importantInformationListsItsActions() {
        rows(profile()).getValue("Important information").performClick()
        step()
        val list = list(shown(main).requireView())!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val items = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("Privacy policy", "Fund rules"), items.map { it.text.toString() })
        items[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://fund.example/privacy", started(main) { it.action == Intent.ACTION_VIEW }.dataString)
    }

    /** The member details' "Edit details", its contact form started as the program starts it. */
    private fun editDetails(): Pair<Intent, EditMemberDetailActivity> {
        tap(main, "Edit details")
        val request = started(main, EditMemberDetailActivity::class.java)
        return request to Robolectric.buildActivity(EditMemberDetailActivity::class.java, request).setup().get().also { step() }
    }

    /** The next activity of [type] that [from] started (the program's start also opens the sign-in screen). */
    private fun started(from: Activity, type: Class<out Activity>) = started(from) { it.component?.className == type.name }

    private fun started(from: Activity, which: (Intent) -> Boolean): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first(which)

    /** [finished]'s result handed back to [to], which started it with [request]. */
    private fun handBack(to: Activity, request: Intent, finished: Activity) {
        shadowOf(to).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        step()
    }

    private fun shown(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The menu's rows, laid out, by their text. */
    private fun rows(menu: AccountFragment): Map<String, TextView> {
        val list = DataBindingUtil.getBinding<ScreenWithToolbarBinding2>(menu.requireView())!!.mRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.associateBy { it.text.toString() }
    }

    /** Steps the main looper a task at a time (spinners and cursors animate without end), laying out Compose, until [done]. */
    private fun until(what: String, on: Activity? = null, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; the server received " +
                "${fund.server.received}; shown: ${texts(on ?: main)}")
            Thread.sleep(1)
            shadowOf(Looper.getMainLooper()).runOneTask()
            if (::main.isInitialized) composeRoot(main.window.decorView)?.measureAndLayoutForTest()
        }
        step()
    }

    /** Runs the main looper's tasks for a while. */
    private fun step() {
        val until = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < until) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        val root = composeRoot(activity.window.decorView) ?: return emptyList()
        root.measureAndLayoutForTest()
        return flatten(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: Activity) = nodes(activity).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun tap(activity: Activity, text: String) {
        val node = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Types [value] into the field labelled [label]. */
    private fun setText(activity: Activity, label: String, value: String) {
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        val field = nodes(activity).first { n ->
            SemanticsActions.SetText in n.config && flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step()
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun list(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
}
