package au.com.valdevan.features.mycover

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity
import au.com.valdevan.features.genericSectionContent.SectionContentFragment
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.benefits.viewholder.ExtrasFragment
import app.config.CapabilityProvider
import app.coverlist.CoverAndExtrasFragment2
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.agr.ui.agrDetail.AgrDetailsFragment
import au.com.valdevan.features.gst.GstUpdateFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity
import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.braintreepayments.api.DropInMember
import androidx.work.Configuration
import androidx.work.WorkManager
import org.robolectric.shadows.ShadowDialog
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BraintreeGateway
import server.CoverPart
import server.FundServerRule
import server.section
import signin.SignIn

/** The Cover tab from the start (signed in from the launcher), against the fund's server replacement: the member's cover, extras and product info from the data file. */
// Native graphics: leaving the home tab, once its Compose cards are drawn, draws them into a bitmap (the fragment
// transition), which the legacy graphics can't make.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CoverTabTest {

    @get:Rule val fund = FundServerRule()

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    @Test
    fun coverTabShowsTheMembersCover() {
        val screen = coverTab()
        val page = coverPage(screen)
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(
            listOf("Hospital and Extras", "Policy number", "20000001", "Hospital", "Gold Hospital", "Extras", "Top Extras", "Excess", "$500")))
        assertEquals("My cover", views(screen.requireView()).filterIsInstance<Toolbar>().first().title)
        assertEquals("GET", fund.server.calls("/content/v1/elements/cover").first().method)
    }

    @Test
    fun extrasTabShowsTheMembersRemainingBenefits() {
        val screen = coverTab()
        tapExtrasTab(screen)
        fund.await("the extras shown") {
            screen.childFragmentManager.fragments.firstOrNull { it is ExtrasFragment }?.view?.let { texts(it).contains("Optical") } == true
        }
        val extras = texts(screen.childFragmentManager.fragments.first { it is ExtrasFragment }.requireView())
        assertTrue(extras.toString(), extras.containsAll(listOf("General dental", "Optical")))
        assertEquals(1, fund.server.calls("/benefits/v1/remaining/10000001").size)
    }

    @Test
    fun coverLinkOpensTheHospitalProductInfo() {
        val screen = coverTab()
        click(textViews(coverPage(screen).requireView()).first { it.text == "What your hospital cover includes" })
        val host = screen.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        fund.await("the hospital product info shown") {
            (host.childFragmentManager.primaryNavigationFragment as? ProductInfoFragment)?.view?.let { composeTexts(it).contains("Gold Hospital") } == true
        }
        val shown = composeTexts(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        // The bar's title is the product info's screenName (the first commit's ProductInfoLoader and top bar).
        assertTrue(shown.toString(), shown.containsAll(listOf("Hospital cover", "Gold Hospital", "What's covered", "What's not covered", "Waiting periods apply to new members.")))
        // Each item row (the first commit's HtmlContentView) names its item in its description.
        val rows = textViews(host.childFragmentManager.primaryNavigationFragment!!.requireView()).map { it.contentDescription.toString() }
        assertTrue(rows.toString(), rows.containsAll(listOf("Heart and vascular system", "Joint replacements", "Cosmetic surgery")))
        assertEquals(1, fund.server.calls("/cover/v1/product-info/hospital").size)
        // Back, then Home and Cover again: the cover's rows show each time.
        val main = screen.requireActivity() as MainActivity
        main.onBackPressedDispatcher.onBackPressed()
        awaitCover(main)
        main.navigationBar!!.selectedItemId = R.id.home_nav_graph
        shadowOf(android.os.Looper.getMainLooper()).idle()
        showCover(main)
    }

    @Test
    fun productInfoThatFailsToLoadShowsRetry() {
        val screen = coverTab()
        fund.server.update { data -> JsonObject(data + ("cover" to JsonObject(data.section("cover")!! - "productInfo"))) }
        click(textViews(coverPage(screen).requireView()).first { it.text == "What your hospital cover includes" })
        val host = screen.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        fund.await("the retry shown") { (host.childFragmentManager.primaryNavigationFragment as? ProductInfoFragment)?.view?.let { composeTexts(it).contains("Retry") } == true }
        assertEquals(1, fund.server.calls("/cover/v1/product-info/hospital").size)
    }

    @Test
    fun rebateLinkShowsTheTierAndATierChangeReachesTheServer() {
        val screen = coverTab()
        click(textViews(coverPage(screen).requireView()).first { it.text == "Australian Government Rebate" })
        val host = screen.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        fund.await("the rebate shown") { (host.childFragmentManager.primaryNavigationFragment as? AgrDetailsFragment)?.view?.let { composeTexts(it).contains("Base tier") } == true }
        val details = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(composeTexts(details).toString(), composeTexts(details).containsAll(listOf("Your rebate tier", "Base tier", "Your premium", "$188.48")))

        clickNode(details, "Change my rebate tier")
        val started = shadowOf(screen.requireActivity()).nextStartedActivity
        val update = Robolectric.buildActivity(AgrUpdateActivity::class.java, started).setup().get()
        val form = { (update.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view }
        fund.await("the tiers shown") { form()?.let { composeTexts(it).contains("Tier 1") } == true }
        clickNode(form()!!, "Tier 1")
        fund.await("the new premium shown") { composeTexts(form()!!).contains("$208.99") }
        // A network's delay: the form clears its event once handled, an answer's too if it lands before the submit's own is handled.
        fund.server.latencyMs = 300
        clickNode(form()!!, "Submit changes")
        fund.await("the result shown") { form()?.let { composeTexts(it).any { t -> t.startsWith("Your rebate tier is now Tier 1\nYour premium is $208.99") } } == true }
        assertEquals("tier1", Json.parseToJsonElement(fund.server.calls(CoverPart.AGR_UPDATE).single().body).jsonObject["incomeTier"]!!.jsonPrimitive.content)
        assertEquals(1, fund.server.calls("/agr/v1/premium/tier1").size)
    }

    /** The cover's GST registration row opens the GST form with the member's registration (No); Yes and an ABN that the check finds (its business shown), then Submit: the registration reaches the server, and the row's next read carries it (Yes). */
    @Test
    fun gstRegistrationChecksTheAbnAndReachesTheServer() {
        val screen = coverTab()
        val form = gstForm(screen)
        assertTrue(form.findViewById<RadioButton>(R.id.gst_entitled_no)!!.isChecked)
        form.findViewById<RadioButton>(R.id.gst_entitled_yes)!!.performClick()
        views(form).filterIsInstance<EditText>().first { it.isEnabled }.setText("51824753556")
        fund.await("the business shown") { texts(form).contains("Citizen Plumbing Pty Ltd") }
        click(textViews(form).first { it.text == "Submit" })
        fund.await("the registration sent") { fund.server.calls(CoverPart.GST_ENTITLEMENT).isNotEmpty() }
        assertEquals("true", Json.parseToJsonElement(fund.server.calls(CoverPart.GST_ENTITLEMENT).single().body).jsonObject["status"]!!.jsonPrimitive.content)
        assertEquals(1, fund.server.calls("/gst/v1/abn/51824753556").size)
        // The member pulls the cover to refresh it (a read past the cache), then leaves the tab and comes back (a refreshed row
        // that shows the same text keeps its old action until it is bound again: ItemDiffCallback compares the label and subtitle).
        val refresh = views(coverPage(screen).requireView()).filterIsInstance<SwipeRefreshLayout>().first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        fund.await("the cover read again") { fund.server.calls("/content/v1/elements/cover").size == 2 && !refresh.isRefreshing }
        val main = screen.requireActivity() as MainActivity
        main.navigationBar!!.selectedItemId = R.id.home_nav_graph
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(gstForm(showCover(main)).findViewById<RadioButton>(R.id.gst_entitled_yes)!!.isChecked)
    }

    /** The cover documents link lists the cover's documents (as the Cover tab read them); the visa row opens the member's visa details. */
    @Test
    fun documentsLinkListsTheDocumentsAndTheVisaRowOpensTheVisa() {
        val main = coverTab().requireActivity() as MainActivity
        main.openDeepLink("example-member-app://member/cover/documents")
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val page = { host.childFragmentManager.primaryNavigationFragment }
        fund.await("the documents shown") { (page() as? CoverDocumentsFragment)?.view?.let { texts(it).contains("Visa details") } == true }
        assertTrue(texts(page()!!.requireView()).toString(), texts(page()!!.requireView()).containsAll(listOf("Your cover", "What your hospital cover includes", "Visa details")))
        click(textViews(page()!!.requireView()).first { it.text == "Visa details" })
        fund.await("the visa shown") { (page() as? VisaDetailFragment)?.view?.let { composeTexts(it).contains("500 Student") } == true }
        assertTrue(composeTexts(page()!!.requireView()).containsAll(listOf("Visa subclass", "Visa expiry", "1 Mar 2028")))
        assertEquals(1, fund.server.calls("/content/v1/elements/cover").size)
    }

    /** An extras benefit's support document (General dental's) opens its content in the benefit's detail; the toolbar's back goes back to the benefit, not out of the detail. */
    @Test
    fun benefitSupportDocumentBackReturnsToTheBenefit() {
        val screen = coverTab()
        tapExtrasTab(screen)
        val extras = { screen.childFragmentManager.fragments.firstOrNull { it is ExtrasFragment }?.view }
        fund.await("the extras shown") { extras()?.let { texts(it).contains("General dental") } == true }
        click(textViews(extras()!!).first { it.text == "General dental" })
        val started = generateSequence { shadowOf(screen.requireActivity()).nextStartedActivity }.first { it.component!!.className == BenefitDetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(BenefitDetailActivity::class.java, started).setup().get()
        val page = { (detail.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment }
        fund.await("the support document row") { page()?.view?.let { composeTexts(it).contains("How to claim dental") } == true }
        textViews(page()!!.requireView()).firstOrNull { it.text == "How to claim dental" }?.let { click(it) } ?: clickNode(page()!!.requireView(), "How to claim dental")
        fund.await("the support document shown") { (page() as? SectionContentFragment)?.view?.let { composeTexts(it).contains("Claiming dental") } == true }
        views(page()!!.requireView()).filterIsInstance<Toolbar>().first().let { bar -> views(bar).filterIsInstance<ImageButton>().first().performClick() }
        fund.await("the benefit shown again") { page()?.let { it !is SectionContentFragment && it.view != null } == true }
        assertFalse(detail.isFinishing)
        assertTrue(composeTexts(page()!!.requireView()).toString(), composeTexts(page()!!.requireView()).contains("How to claim dental"))
    }

    /** The Cover tab's extend button opens the extension from the cover's end (30 Jun 2026): the quote to a week past it shows; Pay with the drop-in's card, which Braintree's gateway declines: the cover's end stays and the screen says so. */
    @Test
    fun extendButtonQuotesTheExtensionAndADeclinedCardIsNotTaken() {
        val extend = extendAndPay(approve = false)
        fund.await("the payment refused") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val paid = Json.parseToJsonElement(fund.server.calls("/content/v1/elements/extend").single().body).jsonObject
        assertEquals("EXT-1", paid["quoteId"]!!.jsonPrimitive.content)
        assertEquals("2026-06-30", fund.server.data.section("cover")!!.section("extension")!!["ending"]!!.jsonPrimitive.content)
        val said = textViews(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text.toString() }
        assertTrue(said.toString(), said.contains(extend.getString(R.string.extend_cover_payment_error_title)))
    }

    /** A card that the gateway accepts (the test approves it): the extension's result shows and the cover ends on the new date. */
    @Test
    fun acceptedExtensionPaymentExtendsTheCover() {
        val extend = extendAndPay(approve = true)
        val page = { (extend.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view }
        fund.await("the result shown") { page()?.let { texts(it).contains("Your cover is extended") } == true }
        assertTrue(texts(page()!!).toString(), texts(page()!!).contains("Your cover now ends on 8 Jul 2026."))
        assertEquals("2026-07-08", fund.server.data.section("cover")!!.section("extension")!!["ending"]!!.jsonPrimitive.content)
    }

    /** The link cover/extend carries no dates: the extension reads the policy's (the cover's end) and quotes the same week past it. */
    @Test
    fun extendLinkQuotesFromThePolicysDates() {
        val main = coverTab().requireActivity() as MainActivity
        main.openDeepLink("example-member-app://member/cover/extend")
        extension(main)
        assertTrue(fund.server.calls("/members/10000001/policy").isNotEmpty())
    }

    /** The Cover tab's extend button, then the extension it starts: once the quote shows, Pay with the drop-in's Visa card (approved at the gateway if [approve]). */
    private fun extendAndPay(approve: Boolean): ExtendCoverActivity {
        val screen = coverTab()
        val button = views(screen.requireView()).filterIsInstance<ExtendedFloatingActionButton>().single()
        fund.await("the extend button") { button.isShown }
        assertEquals(screen.getString(R.string.extend_cover_title), button.text.toString())
        button.performClick()
        val extend = extension(screen.requireActivity())
        val form = (extend.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        clickNode(form, extend.getString(R.string.extend_cover_pay_label))
        var launch: android.content.Intent? = null
        fund.await("the drop-in") { launch = DropInMember.started(extend); launch != null }
        val card = BraintreeGateway.tokenize("4111 1111 1111 1111")
        if (approve) BraintreeGateway.approve(card.nonce)
        DropInMember.payWithCard(extend, launch!!, card)
        return extend
    }

    /** The ExtendCoverActivity that [main] started, set up, once it shows the quote to a week past the cover's end (30 Jun 2026). */
    private fun extension(main: android.app.Activity): ExtendCoverActivity {
        // Braintree's client needs WorkManager, whose startup provider doesn't run here.
        try { WorkManager.getInstance(main) } catch (e: IllegalStateException) { WorkManager.initialize(main.applicationContext, Configuration.Builder().build()) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == ExtendCoverActivity::class.java.name }
        val extend = Robolectric.buildActivity(ExtendCoverActivity::class.java, started).setup().get()
        val form = { (extend.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView() }
        fund.await("the quote shown") { composeTexts(form()).contains("$26.00") }
        assertTrue(composeTexts(form()).toString(), composeTexts(form()).containsAll(listOf("01 Jul 2026", "08 Jul 2026")))
        assertEquals("newEndDate=2026-07-08", fund.server.calls(CoverPart.EXTENSION_QUOTE).single().query)
        return extend
    }

    /** The cover page's GST registration row, then the account screen it starts: the GST form's view. */
    private fun gstForm(screen: CoverAndExtrasFragment): View {
        click(textViews(coverPage(screen).requireView()).first { it.text == "GST registration" })
        val started = generateSequence { shadowOf(screen.requireActivity()).nextStartedActivity }.first { it.component!!.className == AccountActivity::class.java.name }
        val account = Robolectric.buildActivity(AccountActivity::class.java, started).setup().get()
        val form = { account.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment as? GstUpdateFragment }
        fund.await("the GST form") { form()?.view != null }
        return form()!!.requireView()
    }

    /** Signed in from the launcher to the main screen, once the member's capabilities are loaded, then the bottom bar's Cover tab; its screen once the cover shows. */
    private fun coverTab(): CoverAndExtrasFragment {
        val activity = SignIn.home(fund).get()
        val capabilities = component.capabilityProviderProvider.get() as CapabilityProvider
        fund.await("the capabilities") { capabilities.getCapabilities()?.legacyContent != null }
        return showCover(activity)
    }

    /** The bottom bar's Cover tab; its screen once the cover shows. */
    private fun showCover(activity: MainActivity): CoverAndExtrasFragment {
        activity.navigationBar!!.selectedItemId = R.id.my_cover_nav_graph
        return awaitCover(activity)
    }

    /** The Cover tab's screen once the cover shows. */
    private fun awaitCover(activity: MainActivity): CoverAndExtrasFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        fund.await("the cover shown") {
            val screen = host.childFragmentManager.primaryNavigationFragment as? CoverAndExtrasFragment
            screen?.let { s -> s.childFragmentManager.fragments.firstOrNull { it is CoverAndExtrasFragment2 }?.view?.let { texts(it).contains("Gold Hospital") } } == true
        }
        return host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment
    }

    /** Taps the Extras tab once the tab bar shows it. */
    private fun tapExtrasTab(screen: CoverAndExtrasFragment) {
        val tab = views(screen.requireView()).filterIsInstance<TabLayout>().single().getTabAt(1)!!.view
        fund.await("the Extras tab shown") { tab.isShown }
        assertTrue(tab.isEnabled)
        tab.performClick()
    }

    /** Clicks the view's row: the view or the nearest parent that handles clicks. */
    private fun click(view: View) = generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /** Clicks a Compose node that shows text: the node or the nearest parent with a click action. */
    private fun clickNode(view: View, text: String) {
        val node = nodes(composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoot(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun coverPage(screen: CoverAndExtrasFragment): Fragment = screen.childFragmentManager.fragments.first { it is CoverAndExtrasFragment2 }

    private fun texts(v: View): List<String> = textViews(v).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    private fun textViews(v: View): List<TextView> = views(v).filterIsInstance<TextView>()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts a Compose screen shows, its own and its hosted views' (measured and placed first: Robolectric runs no draw pass). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeTexts(view: View): List<String> {
        val root = composeRoot(view) ?: return texts(view)
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(true).filter { it.size.height > 0 }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } + texts(view)
    }
}
