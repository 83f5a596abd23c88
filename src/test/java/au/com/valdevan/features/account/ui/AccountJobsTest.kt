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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.benefits.header.LoadState
import app.card.PriteRixLandingViewModel
import app.ui.binding.ScreenWithToolbarBinding2
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity
import au.com.valdevan.features.card.ui.NewOrderCardActivity
import au.com.valdevan.features.feed.home.ui.HomeFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressActivity
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity
import au.com.valdevan.features.security.ui.SecurityActivity
import au.com.valdevan.features.splash.SplashScreen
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
import kotlinx.serialization.json.JsonObject
import server.AccountPart
import server.FundData
import server.FundServer
import server.FundServerRule
import server.awaitFrames
import server.section
import signin.Phone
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
    private fun profile(edit: Boolean = false, toggle: String = "edit_contact_details"): AccountFragment {
        main = SignIn.home(fund).get()
        if (edit) {
            val commons = RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE)
            fund.await("the config's toggles") { commons.getBoolean(toggle, false) }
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
        click(rows(profile()).getValue("Log out"))
        step()
        started(main, LogoutConfirmationActivity::class.java)
    }

    /** Member details show the data file's contact; an edited mobile number is put to the server and shows on the next read. */
    @Test
    fun editedContactDetailsShowOnTheNextRead() {
        click(rows(profile(edit = true)).getValue("Member details"))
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
        click(rows(profile(edit = true)).getValue("Member details"))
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

    /** The member card's header from the server's policy: the member's name under "Name", the policy's products as its title. */
    @Test
    fun memberCardHeaderShowsTheMembersNameAndProducts() {
        main = SignIn.home(fund).get()
        val card = ViewModelProvider(main)[PriteRixLandingViewModel::class.java]
        until("the card's policy") { card.loadingStatus.value == LoadState.READY }
        with(card.priteRixViewModel) { assertEquals(listOf("Alex Citizen", "Hospital and Extras"), listOf(policyHolder.get(), headerTitle.get())) }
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

    /**
     * The drawer's "Switch account", the second product picked and Next: the app starts again through the splash and the
     * sign-in screen (a policy switch) to the signed-in main screen, whose startup reads the new product's policy.
     */
    @Test
    fun switchingProductEndsOnItsMainScreen() {
        family()
        main = SignIn.home(fund).get()
        main.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_item_switcher, 0)
        val account = Robolectric.buildActivity(AccountActivity::class.java, started(main, AccountActivity::class.java)).setup().get()
        until("the member's products", account) { "Extras Only" in texts(account) }
        tap(account, "Alex Citizen", 1)
        tap(account, "Next")
        val splash = Robolectric.buildActivity(SplashScreen::class.java, Phone.nextStarted("the splash") { it.component?.className == SplashScreen::class.java.name }).setup()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started(splash.get(), AuthActivity::class.java)).setup()
        main = Robolectric.buildActivity(MainActivity::class.java, started(auth.get(), MainActivity::class.java)).setup().get()
        assertTrue(auth.get().isFinishing)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        until("the new product's policy read") { fund.server.calls("/members/10000001/policy/20000002").isNotEmpty() }
        fund.awaitFrames("the home feed") { (shown(main) as? HomeFragment)?.binding?.list?.let { "Your extras cover" in views(it) } == true }
        assertEquals("20000002", SignIn.authentication.selectedProductId)
        assertTrue(fund.server.calls("/capabilities/v1/10000001/20000002").isNotEmpty())
        assertEquals("20000002", RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).getString("healthPolicyId", null))
    }

    /** Member details' "Switch account" (toggle contactMemberSwitch): another person of the policy, whose contact the server gives. */
    @Test
    fun memberDetailsSwitchToAnotherPerson() {
        family()
        FundData.toggleOn(fund, "contactMemberSwitch")
        click(rows(profile(edit = true, toggle = "show_contact_member_switch")).getValue("Member details"))
        until("the member's contact") { "0400000001" in texts(main) }
        tap(main, "Switch account")
        until("the policy's persons") { "Sam Citizen" in texts(sheet()) }
        tap(sheet(), "Sam Citizen")
        until("the other person's contact") { "0400000002" in texts(main) }
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("Sam Citizen", "sam.citizen@example.com")))
        assertEquals("GET", fund.server.calls("/members/10000002/contact").single().method)
    }

    /** The Profile tab's "Security": the settings' six rows, each with its title. */
    @Test
    fun securityRowsShowTheirTitles() {
        click(rows(profile()).getValue("Security"))
        val security = Robolectric.buildActivity(SecurityActivity::class.java, started(main, SecurityActivity::class.java)).setup().get()
        step()
        val list = list(security.window.decorView)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.title)!!.text.toString() }
        assertEquals(listOf("Use biometrics", "Use PIN", "Use password only", "Change your PIN", "Lock after time away", "Lock when the app closes"), titles)
    }

    /** The data file's member with a family policy (the member, a partner and a dependant) and a second product, before the sign-in. */
    private fun family() = fund.server.update { data ->
        val products = FundServer.json.parseToJsonElement("""[
            {"id": "20000001", "name": "Hospital and Extras", "parties": [
                {"id": "10000001", "name": "Alex Citizen", "relationship": "Policy holder"},
                {"id": "10000002", "name": "Sam Citizen", "relationship": "Partner",
                 "email": "sam.citizen@example.com", "mobilePhone": "0400000002"},
                {"id": "10000003", "name": "Jo Citizen", "relationship": "Dependant"}]},
            {"id": "20000002", "name": "Extras Only", "parties": [{"id": "10000001", "name": "Alex Citizen", "relationship": "Policy holder"}]}]""")
        val capabilities = data.section("capabilities")!!
        JsonObject(data + ("products" to products) + ("capabilities" to JsonObject(capabilities + ("20000002" to FundServer.json.parseToJsonElement(
            capabilities.getValue("20000001").toString().replace("/policy\"", "/policy/20000002\""))))))
    }

    /** The Profile tab's "Tax statements": the member's statement from the server, which opens its document. */
    @Test
    fun taxStatementsShowTheMembersStatement() {
        click(rows(profile()).getValue("Tax statements"))
        until("the statement") { "Tax statement 2025-26" in texts(main) }
        tap(main, "Tax statement 2025-26")
        val opened = started(main) { it.action == Intent.ACTION_VIEW }
        assertEquals(listOf(fund.server.url + "members/tax-statements/ts2026.pdf", "application/pdf"), listOf(opened.dataString, opened.type))
        assertEquals(1, fund.server.calls(AccountPart.TAX_STATEMENTS).size)
    }

    /** The Profile tab's "Important information": the content element's actions, a tap opening its link. */
    @Test
    fun importantInformationListsItsActions() {
        click(rows(profile()).getValue("Important information"))
        step()
        val list = list(shown(main).requireView())!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val items = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        assertEquals(listOf("Privacy policy", "Fund rules"), items.map { it.text.toString() })
        click(items[0])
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

    private fun nodes(activity: Activity) = nodes(activity.window.decorView)

    private fun nodes(view: View): List<SemanticsNode> {
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        val root = composeRoot(view) ?: return emptyList()
        root.measureAndLayoutForTest()
        return flatten(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun texts(view: View) = nodes(view).flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun tap(activity: Activity, text: String, nth: Int = 0) = tap(activity.window.decorView, text, nth)

    /** Taps the [nth] control that shows [text], once it is placed and enabled. */
    private fun tap(view: View, text: String, nth: Int = 0) {
        val node = nodes(view).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }[nth]
        val control = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        assertTrue("$text shown and enabled", control.layoutInfo.isPlaced && SemanticsProperties.Disabled !in control.config)
        control.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Clicks a view once it is shown and enabled. */
    private fun click(view: View) {
        assertTrue(view.isShown && view.isEnabled)
        view.performClick()
    }

    /** The window last opened over the screens (a bottom sheet's). */
    private fun sheet(): View = android.view.WindowManagerGlobal.getInstance().windowViews.last()

    /** The texts of the shown text views under [view]. */
    private fun views(view: View): List<String> = (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
