package au.com.valdevan.features.mycover

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.api.CapabilityApi
import app.benefits.viewholder.ExtrasFragment
import app.config.AuthConfigReader
import app.config.CapabilityProvider
import app.config.ConfigValueHolder
import app.coverlist.CoverAndExtrasFragment2
import app.di.AppComponent
import app.priterix.CapabilityLoader
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment
import com.google.android.material.tabs.TabLayout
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
import server.FundServerRule

/** The Cover tab from the start, against the fund's server replacement: the member's cover, extras and product info from the data file. */
@RunWith(RobolectricTestRunner::class)
class CoverTabTest {

    @get:Rule val fund = FundServerRule().apply { authDomain = "signin.test" }

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    @Test
    fun coverTabShowsTheMembersCover() {
        val page = coverPage(coverTab())
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(
            listOf("Hospital and Extras", "Policy number", "20000001", "Hospital", "Gold Hospital", "Extras", "Top Extras", "Excess", "$500")))
        assertEquals("GET", fund.server.calls("/content/v1/elements/cover").first().method)
    }

    @Test
    fun extrasTabShowsTheMembersRemainingBenefits() {
        val screen = coverTab()
        views(screen.requireView()).filterIsInstance<TabLayout>().single().let { it.selectTab(it.getTabAt(1)) }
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
        val row = textViews(coverPage(screen).requireView()).first { it.text == "What your hospital cover includes" }
        (generateSequence(row as View) { it.parent as? View }.first { it.hasOnClickListeners() }).performClick()
        val host = screen.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        fund.await("the hospital product info shown") {
            (host.childFragmentManager.primaryNavigationFragment as? ProductInfoFragment)?.view?.let { composeTexts(it).contains("Gold Hospital") } == true
        }
        val shown = composeTexts(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Gold Hospital", "What's covered", "What's not covered", "Waiting periods apply to new members.")))
        // Each item row (the first commit's HtmlContentView) names its item in its description.
        val rows = textViews(host.childFragmentManager.primaryNavigationFragment!!.requireView()).map { it.contentDescription.toString() }
        assertTrue(rows.toString(), rows.containsAll(listOf("Heart and vascular system", "Joint replacements", "Cosmetic surgery")))
        assertEquals(1, fund.server.calls("/cover/v1/product-info/hospital").size)
    }

    /** MainActivity from the launcher with the member's capabilities loaded, then the bottom bar's Cover tab; its screen once the cover shows. */
    private fun coverTab(): CoverAndExtrasFragment {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val config = component.authConfigReaderProvider.get() as AuthConfigReader
        fund.await("the config saved") { config.findAuth() != null }
        // The member's party and product, as the sign-in selects them (the sign-in does not yet hand back to the main screen),
        // then the app's capability load for them.
        (component.authenticationProvider.get() as Authentication).sharedPreferences.edit()
            .putString("selected_multi_identity", "10000001").putString("selected_product_id_key", "20000001").commit()
        val api = AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as OkHttpClient)
            .baseUrl(fund.server.url).build().create(CapabilityApi::class.java)
        runBlocking {
            CapabilityLoader(api, component.authenticationProvider.get() as Authentication, component.capabilityProviderProvider.get() as CapabilityProvider,
                component.configValueHolderProvider.get() as ConfigValueHolder).fetchCapabilities()
        }

        activity.navigationBar!!.selectedItemId = R.id.my_cover_nav_graph
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        fund.await("the cover shown") {
            val screen = host.childFragmentManager.primaryNavigationFragment as? CoverAndExtrasFragment
            screen?.let { s -> s.childFragmentManager.fragments.firstOrNull { it is CoverAndExtrasFragment2 }?.view?.let { texts(it).contains("Gold Hospital") } } == true
        }
        return host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment
    }

    private fun coverPage(screen: CoverAndExtrasFragment): Fragment = screen.childFragmentManager.fragments.first { it is CoverAndExtrasFragment2 }

    private fun texts(v: View): List<String> = textViews(v).filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() }

    private fun textViews(v: View): List<TextView> = views(v).filterIsInstance<TextView>()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts a Compose screen shows, its own and its hosted views' (measured and placed first: Robolectric runs no draw pass). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeTexts(view: View): List<String> {
        val root = (view as? ComposeView ?: return emptyList()).getChildAt(0) as? RootForTest ?: return emptyList()
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(true).filter { it.size.height > 0 }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } + texts(view)
    }
}
