package au.com.valdevan.features.claims

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config.CapabilityProvider
import app.di.AppComponent
import app.ui.binding.CollapsingRecyclerBinding
import app.ui.binding.MainScreenBinding
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.features.claims.details.ClaimDetailsFragment
import au.com.valdevan.features.claims.history.ClaimsHistoryFragment
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
import au.com.valdevan.features.claims.preview.ClaimPreviewFragment
import au.com.valdevan.features.claims.submission.ClaimSubmissionService
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import au.com.valdevan.features.main.MainActivity
import java.io.File
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ClaimsPart
import server.FundServerRule
import signin.SignIn

/** The claims jobs from the main screen, against the fund's server replacement: make a claim, open a claim, the history. */
@RunWith(RobolectricTestRunner::class)
class ClaimJobsTest {

    @get:Rule val fund = FundServerRule()

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    /** The signed-in main screen (signed in from the launcher), once the member's capabilities are loaded. */
    private fun home(): MainActivity {
        val main = SignIn.home(fund).get()
        val capabilities = component.capabilityProviderProvider.get() as CapabilityProvider
        fund.await("the capabilities") { capabilities.getCapabilities()?.claims != null }
        return main
    }

    /** The Claims tab of the bottom bar, once its landing lists [shown]. */
    private fun claimsTab(main: MainActivity, shown: String): ClaimsLandingFragment {
        main.navigationBar!!.selectedItemId = R.id.claims_nav_graph
        try { fund.await("the claims landing listing $shown") { texts(screen(main).view).contains(shown) } }
        catch (e: AssertionError) { throw AssertionError("${e.message}; shown: ${texts(screen(main).view)}") }
        return screen(main) as ClaimsLandingFragment
    }

    private fun screen(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** Taps [control] as a member can: only once it is shown and enabled. */
    private fun tap(control: View) {
        assertTrue("$control shown and enabled", control.isShown && control.isEnabled)
        control.performClick()
    }

    private fun claimScreen(claim: ClaimActivity): Fragment? =
        claim.supportFragmentManager.fragments.single().childFragmentManager.primaryNavigationFragment

    /** From the landing's New claim to the summary: Dental, "Upload a file" with two photos, the review's continue. */
    private fun toSummary(main: MainActivity, landing: ClaimsLandingFragment): ClaimActivity {
        // New claim opens the claim flow; its categories come from the server.
        tap(landing.binding!!.fab)
        val claim = Robolectric.buildActivity(ClaimActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fund.await("the categories") { texts(claimScreen(claim)?.view).contains("Dental") }
        val categories = DataBindingUtil.getBinding<CollapsingRecyclerBinding>(claimScreen(claim)!!.requireView())!!.recyclerView
        // Dental, then "Upload a file" from its sources; the file picker hands back two invoice photos
        // (the review's continue wants two scans or more).
        tap((categories.getChildAt(1) as ViewGroup).getChildAt(0))
        fund.await("the sources") { shadowOf(claim.application).latestPopupWindow != null }
        (shadowOf(claim.application).latestPopupWindow.contentView as ListView).performItemClick(null, 2, 0)
        fund.await("the file picker") { true }
        val picker = shadowOf(claim).nextStartedActivityForResult
        val photos = (1..2).map { n -> Uri.fromFile(File(claim.cacheDir, "invoice$n.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }) }
        // The phone's MIME table knows the photos' type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        shadowOf(claim).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().apply { clipData = android.content.ClipData.newRawUri(null, photos[0]).apply { addItem(android.content.ClipData.Item(photos[1])) } })
        // The review takes the photos; continue, then the summary's Submit.
        try { fund.await("the review ready") {
            (claimScreen(claim) as? ClaimPreviewFragment)?.view?.let { DataBindingUtil.getBinding<MainScreenBinding>(it)!!.mFab.isEnabled } == true
        } } catch (e: AssertionError) {
            throw AssertionError("${e.message}; picker ${picker.intent.action}, screen ${claimScreen(claim)}, error ${claim.viewModel.uploadError.value}, scans ${claim.viewModel.scans.value?.size}")
        }
        tap(DataBindingUtil.getBinding<MainScreenBinding>(claimScreen(claim)!!.requireView())!!.mFab)
        fund.await("the summary") { claimScreen(claim) is ClaimSummaryFragment }
        return claim
    }

    /** Native graphics: leaving the landing for the history draws its screen into a bitmap (the fragment transition), which the legacy graphics can't make. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun claimMadeFromTheClaimsTabShowsOnTheLandingAndInTheHistory() {
        val main = home()
        val landing = claimsTab(main, "Paid")
        val claim = toSummary(main, landing)
        // Dental asks no compensation question: Submit is enabled once the summary holds the scans.
        tap((claimScreen(claim) as ClaimSummaryFragment).binding.fab)
        fund.await("the submission service") { true }
        val service = shadowOf(claim.application).nextStartedService
        val running = Robolectric.buildService(ClaimSubmissionService::class.java, service).create().get()
        ClaimSubmissionService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(running, service)
        // The upload sheet advances to the submitted screen once the server holds the claim and its photo.
        fund.await("the submitted screen") { claim.navController.currentDestination?.id == R.id.claimSubmissionFragment }
        val held = fund.server.data["claims"]!!.jsonObject["claims"]!!.jsonArray.last().jsonObject
        assertEquals("DENTAL" to "Submitted", held["categoryCode"]!!.jsonPrimitive.content to held["status"]!!.jsonPrimitive.content)
        fun names(key: String) = held[key]!!.jsonArray.map { it.jsonPrimitive.content }.toSet()
        assertEquals(2, names("documents").size)
        assertEquals(names("documents"), names("uploaded"))
        assertEquals(2, fund.server.calls(ClaimsPart.DOCUMENTS.replace("{id}", held["id"]!!.jsonPrimitive.content)).size)
        // Back on the landing, a pull loads the claims again: the new claim is listed with its status.
        landing.viewModel.refreshPendingClaims(showLoader = true)
        fund.await("the new claim listed") { texts(landing.view).contains("Submitted") }
        // The landing's menu opens the history, which the server answers with the member's claims, the new one first.
        landing.binding!!.toolbar.menu.performIdentifierAction(R.id.menu_claim_list, 0)
        fund.await("the history") { screen(main) is ClaimsHistoryFragment && screen(main).view != null }
        fund.await("the history's rows") { texts(screen(main).view).contains("Optical") }
        val day = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("d MMMM", java.util.Locale.ENGLISH))
        assertEquals(listOf("Dental", "Submitted $day", "Optical", "Submitted 3 November"), texts(screen(main).view).filter { it == "Dental" || it == "Optical" || it.startsWith("Submitted ") })
        assertEquals(1, fund.server.calls(ClaimsPart.HISTORY).size)
    }

    /** The summary's "documents checklist" link opens the checklist, which the claim flow loaded from the server at its start. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSummarysChecklistLinkOpensTheChecklist() {
        val main = home()
        val claim = toSummary(main, claimsTab(main, "Paid"))
        val list = (claimScreen(claim) as ClaimSummaryFragment).binding.recyclerView
        assertTrue(texts(list).contains("See the documents checklist for what to send."))
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val line = views(list).filterIsInstance<TextView>().first { it.text.toString() == "See the documents checklist for what to send." }
        (line.text as android.text.Spanned).getSpans(0, line.text.length, android.text.style.ClickableSpan::class.java).single().onClick(line)
        fund.await("the checklist") { claimScreen(claim)?.view != null && claim.navController.currentDestination?.id == R.id.claimChecklistFragment }
        assertTrue(claimScreen(claim) is au.com.valdevan.features.claims.checklist.ClaimChecklistFragment)
        val checklist = texts(claimScreen(claim)!!.view)
        assertTrue(checklist.toString(), checklist.containsAll(listOf("Before you claim", "Have these ready")))
        assertTrue(checklist.toString(), listOf("An itemised invoice or receipt", "Your provider's name and number", "The date of the treatment")
            .all { item -> checklist.any { it.lines().contains(item) } })
    }

    /** The v3 claim screen, which nothing in the program starts, opens when started with its intent: its layout holds an empty container. */
    @Test
    fun theV3ClaimScreenOpensFromItsIntent() {
        val main = home()
        shadowOf(main.application).checkActivities(true)
        main.startActivity(Intent(main, au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity::class.java))
        val v3 = Robolectric.buildActivity(au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertTrue(v3.findViewById<View>(R.id.nav_host_fragment) is androidx.fragment.app.FragmentContainerView)
        assertEquals(emptyList<Fragment>(), v3.supportFragmentManager.fragments)
    }

    @Test
    fun aClaimOnTheLandingOpensItsDetails() {
        val main = home()
        val landing = claimsTab(main, "Paid")
        val list = landing.binding!!.recyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Paid") }.let { row ->
            // The row shows the claim's title (its category), its date and its status.
            assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Optical", "Submitted 3 November", "Paid")))
            tap(DataBindingUtil.getBinding<app.ui.binding.FieldListBinding>(row)!!.card)
        }
        fund.await("the claim's details") { (screen(main) as? ClaimDetailsFragment)?.view?.let { texts(it).contains("invoice-optical.pdf") } == true }
        assertEquals(1, fund.server.calls("/claims/v1/claims/C-1001").size)
    }

    @Test
    fun aClaimTheServerDoesNotHoldShowsTheDetailsErrorBox() {
        val main = home()
        claimsTab(main, "Paid")
        main.deepLinkRouter.handleAction(au.com.valdevan.domain.model.Action("Claim", actionType = "AppLink",
            rawValue = "{app_scheme}://member/claims/history?url=%2Fclaims%2Fv1%2Fclaims%2FC-9"), au.com.valdevan.common.AnalyticsScreen.CLAIMS_HOME)
        fund.await("the details' error box") { (screen(main) as? ClaimDetailsFragment)?.view?.let { texts(it).contains("Something went wrong") } == true }
        assertTrue(fund.server.calls("/claims/v1/claims/C-9").isNotEmpty())
    }

    private fun texts(v: View?): List<String> {
        if (v == null) return emptyList()
        if (v is RecyclerView) { v.measure(0, 0); v.layout(0, 0, 1080, 4000) }
        return (if (v is TextView && v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
    }
}
