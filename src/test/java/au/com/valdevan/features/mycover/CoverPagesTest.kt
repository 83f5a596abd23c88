/*
 * Serves canned cover JSON from a LocalFeedServer, swaps the app's cover service onto that server,
 * opens My Cover by deep link and inspects its pager's single page, CoverAndExtrasFragment2.
 * openMyCover is the shared setup, and the order of its steps matters: the service is replaced
 * before the activity starts, then the main looper is polled while the load completes. Each test
 * serves a different section of the response: details for text rows, documentLinks for a clickable
 * row, bottomFloat for the extend button. The server is closed when openMyCover returns, so only
 * what loaded during its polling is checked.
 */
package au.com.valdevan.features.mycover

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.CoverExtrasBinding2
import app.api.StudentExtensionApi
import app.coverlist.CoverAndExtrasFragment2
import app.di.AppComponent
import app.priterix.PolicyRepository
import au.com.valdevan.BaseApplication
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import app.feed.ui.LocalFeedServer
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My Cover's pager holds the cover page, which shows the cover content's detail rows loaded by the screen's view model; its rows and extend button act. */
@RunWith(RobolectricTestRunner::class)
class CoverPagesTest {

    /**
     * Only details is filled; documentLinks is null. In a raw string a dollar sign before a digit
     * starts no template, so the amount stays literal.
     */
    private val cover = """{"data":{"cover":{"sections":{"documentLinks":null,"details":{"title":"Your cover",
        "blocks":[{"fields":[{"displayName":"Hospital","displayValue":"Gold"},{"displayName":"Excess","displayValue":"$500"}]}]}}}}}"""

    @Test
    fun coverPageShowsTheCoverDetails() {
        val activity = openMyCover(cover)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment
        val page = screen.childFragmentManager.fragments.single() as CoverAndExtrasFragment2
        val texts = mutableListOf<String>()
        // Walks the tree depth-first, keeping non-empty text of TextViews whose isShown is true,
        // which needs every ancestor visible too.
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(page.requireView())
        // containsAll ignores order and extra texts; the collected list is the failure message,
        // showing what was actually found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Your cover", "Hospital", "Gold", "Excess", "$500")))
    }

    /** The cover page's document link row hands its action to the router: a visa link opens the visa details. */
    @Test
    fun documentLinkRowOpensItsAction() {
        // Only documentLinks is filled, with one AppLink document, so the page's recycler holds a
        // row named after it.
        val links = """{"data":{"cover":{"sections":{"details":null,"documentLinks":{"title":"Documents","documents":[{"displayName":"Your visa",""" +
            """"actionType":"AppLink","rawValue":"{app_scheme}://member/cover/visa","actionData":{"title":"Visa","blocks":[]}}]}}}}}"""
        val activity = openMyCover(links)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val page = (host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment).childFragmentManager.fragments.single() as CoverAndExtrasFragment2
        // The row is the recycler child whose subtree holds a TextView reading the document's
        // name; single() fails if none or several match.
        val row = page.layoutBinding.extrasRecycler.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .single { (it as? ViewGroup)?.let { g -> views(g).any { v -> v is TextView && v.text == "Your visa" } } == true }
        row.performClick()
        // Lets the router's navigation commit before the primary fragment is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment.toString(), host.childFragmentManager.primaryNavigationFragment is VisaDetailFragment)
    }

    /** The cover content's bottom float link is the extend button; its click opens the extension with the link's dates. */
    @Test
    fun extendButtonOpensTheExtension() {
        // Only bottomFloat is filled, with one detail link whose query carries starting and
        // ending; the button is expected visible.
        val activity = openMyCover("""{"data":{"cover":{"sections":{"documentLinks":null,"details":null,"bottomFloat":{"layout":{"detailLinks":[{"displayName":"Extend",""" +
            """"actionType":"AppLink","rawValue":"{app_scheme}://navigate/cover/extend?starting=2026-01-31&ending=2026-06-30"}]}}}}}}""")
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val binding = DataBindingUtil.getBinding<CoverExtrasBinding2>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        assertEquals(View.VISIBLE, binding.mActionButton.visibility)
        binding.mActionButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity::class.java.name, started.component?.className)
        // The test expects the link's query parameters to arrive re-encoded as a JSON object under
        // actionDataKey, in link order.
        assertEquals("""{"starting":"2026-01-31","ending":"2026-06-30"}""", started.getStringExtra("actionDataKey"))
    }

    /** My Cover opened by its link, with the cover content served on this machine. */
    private fun openMyCover(content: String): MainActivity = LocalFeedServer("/content/cover", content).use { server ->
        server.storeCapabilities("legacyContent", "get_contentElement")
        // The app built its services at its start, on the base URL it had then; its cover service is rebuilt on this server's.
        val component = RuntimeEnvironment.getApplication().let { (it as BaseApplication).generatedComponent() as AppComponent }
        // Builds a StudentExtensionApi from the component's Retrofit builder and the app's own
        // OkHttpClient, but with the local server's base URL.
        val service = AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as OkHttpClient)
            .baseUrl(server.baseUrl).build().create(StudentExtensionApi::class.java)
        // coverService is a private field, set by reflection on the repository the component's
        // provider returns; this must precede the activity's start or its first load uses the old
        // service.
        PolicyRepository::class.java.getDeclaredField("coverService").apply { isAccessible = true }.set(component.policyRepositoryProvider.get(), service)
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover"))).setup().get().also {
            // Drains the main looper 40 times with 50 ms sleeps, about two seconds with no early
            // exit, so work finishing off the main thread can post results that then run.
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
    }

    /**
     * Returns the view and all its descendants in pre-order; a view that is not a ViewGroup yields
     * a one-item list.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
