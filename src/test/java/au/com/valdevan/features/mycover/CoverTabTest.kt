package au.com.valdevan.features.mycover

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.api.CapabilityApi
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

/** The Cover tab from the start, against the fund's server replacement: it shows the member's cover from the data file. */
@RunWith(RobolectricTestRunner::class)
class CoverTabTest {

    @get:Rule val fund = FundServerRule().apply { authDomain = "signin.test" }

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    @Test
    fun coverTabShowsTheMembersCover() {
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
            val page = screen?.childFragmentManager?.fragments?.firstOrNull { it is CoverAndExtrasFragment2 }
            page?.view?.let { texts(it).contains("Gold Hospital") } == true
        }
        val page = (host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment).childFragmentManager.fragments
            .first { it is CoverAndExtrasFragment2 }
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).containsAll(
            listOf("Hospital and Extras", "Policy number", "20000001", "Hospital", "Gold Hospital", "Extras", "Top Extras", "Excess", "$500")))
        assertEquals("GET", fund.server.calls("/content/v1/elements/cover").first().method)
    }

    private fun texts(v: View): List<String> =
        (if (v is TextView && v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
}
