/*
 * Boots MainActivity on a cover deep link with two local servers that answer the cover content and
 * benefits paths. It then checks that the extras tab lists a dental benefit with its remaining and
 * annual amounts. Capabilities in shared preferences point the app at those servers, and a member
 * with contact data is set on the repository. The repositories' private service fields are
 * replaced with Retrofit services on the servers' base URLs. The second test binds a footer view
 * holder to link markup and checks where the link span starts.
 */
package app.benefits.viewholder

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.api.StudentExtensionApi
import app.benefits.BenefitsService
import app.benefits.RemainingBenefitsRepository
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.support3.TextItem
import app.ui.binding.CaptionBinding2
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.mycover.CoverAndExtrasFragment
import com.google.android.material.tabs.TabLayout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** For a member with benefits, My Cover's second page lists the benefits that the cover screen loads. */
@RunWith(RobolectricTestRunner::class)
class ExtrasPageTest {

    /**
     * Remaining 100 of annual 400 is what the page is expected to show as A$100 of A$400.
     */
    private val dental = """{"icon":"","benefitName":"Dental","id":"1","description":null,"monetary":{"annual":400,"paid":300,"remaining":100},
        "resetDate":"2027-01-01","service":{"annual":null,"paid":null,"remaining":null},"subBenefitItems":[],"waitingPeriod":{"completionDate":null,"served":true,"status":null},
        "isLifetimeLimit":false,"limitDescription":null,"resetTextOverride":null,"serviceInfo":null,"supportingDocuments":null}"""

    @Test
    fun extrasTabListsTheMembersBenefits() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        val cover = LocalFeedServer("/content/cover", """{"data":{"cover":{"sections":{"documentLinks":null,"details":null}}}}""")
        // The path ends in r1, so {contactId} in the stored endpoint must resolve to r1 from the
        // contact data set below.
        val benefits = LocalFeedServer("/benefits/r1", """{"data":{"remainingBenefits":{"benefitItems":[$dental]}}}""")
        // A member with benefits: the capabilities name a benefits endpoint (MemberRepository.hasBenefits).
        app.getSharedPreferences("commons", 0).edit().putString("capability_data_key", """{"legacyContent":{"cacheDurationDays":1,
            "endpoints":{"get_contentElement":"${cover.baseUrl}content/cover"}},"benefits":{"remaining":{"showLimitResetDate":false,
            "endpoints":{"get_benefits":"${benefits.baseUrl}benefits/{contactId}"}}}}""").commit()
        (component.memberRepositoryProvider.get() as MemberRepository).userContactData = UserContactData("Ann", "Lee", null, null,
            "Email", "c1", null, null, null, "Ms", "a@b.c", "r1", "Email", "p1", "h1", "Ann")
        // The app built its services at its start, on the base URL it had then; they are rebuilt on the test servers'.
        fun retrofit(base: String) = AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as OkHttpClient).baseUrl(base).build()
        // Reflection swaps the private service field on the instance the component's provider
        // returns, so its calls reach the local server.
        PolicyRepository::class.java.getDeclaredField("coverService").apply { isAccessible = true }
            .set(component.policyRepositoryProvider.get(), retrofit(cover.baseUrl).create(StudentExtensionApi::class.java))
        RemainingBenefitsRepository::class.java.getDeclaredField("service").apply { isAccessible = true }
            .set(component.remainingBenefitsRepositoryProvider.get(), retrofit(benefits.baseUrl).create(BenefitsService::class.java))
        // The deep link opens the cover screen inside the main navigation host.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover"))).setup().get()
        // Forty rounds of idling with 50 ms sleeps give the off-thread network calls time to post
        // their results back to the main thread.
        fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment
        fun <T : View> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }
        // Tab index 1 is the extras page; selecting it is what brings the single ExtrasFragment
        // looked up below into the child fragments.
        find(screen.requireView(), TabLayout::class.java)!!.getTabAt(1)!!.select()
        settle()
        // The servers close only after the second settle, once both responses have been served.
        cover.close(); benefits.close()
        val page = screen.childFragmentManager.fragments.filterIsInstance<ExtrasFragment>().single()
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            // Only shown, non-empty text views are collected, so hidden views cannot satisfy the
            // assertion.
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(page.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Dental", "A$100 of A$400")))
    }

    /** A footer link is clickable on its own words, not on the same words met earlier as plain text. */
    @Test
    fun footerLinkSitsOnTheLinkedWords() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        // The same TextView fills both text slots of the binding, and the click lambda does
        // nothing.
        FooterViewHolder(CaptionBinding2(null, textView, textView)) {}.bind(TextItem("Extras limits reset yearly. See [limits](limits) for details."))
        val text = textView.text as Spanned
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        // The word limits occurs twice in the rendered text, as plain text and as the link, so
        // lastIndexOf gives the link's position.
        assertEquals(text.toString().lastIndexOf("limits"), text.getSpanStart(link))
    }
}
