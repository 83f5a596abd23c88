package au.com.valdevan.features.mycover

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.CoverExtrasBinding2
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cover link opens the My Cover screen (the main graph's cover tab); with no cover loaded it shows its title and no extend button. */
@RunWith(RobolectricTestRunner::class)
class CoverAndExtrasFragmentTest {

    @Test
    fun coverLinkOpensMyCover() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.coverAndExtrasFragment, activity.navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment
        val binding = DataBindingUtil.getBinding<CoverExtrasBinding2>(screen.requireView())!!
        assertEquals(activity.getString(R.string.my_cover), binding.mToolbar.title)
        assertEquals(View.GONE, binding.mActionButton.visibility)
    }

    /** The cover content's bottom float link is the extend button; its click opens the extension with the link's dates. */
    @Test
    fun extendButtonOpensTheExtension() {
        val cover = """{"data":{"cover":{"sections":{"documentLinks":null,"details":null,"bottomFloat":{"layout":{"detailLinks":[{"displayName":"Extend",""" +
            """"actionType":"AppLink","rawValue":"{app_scheme}://navigate/cover/extend?starting=2026-01-31&ending=2026-06-30"}]}}}}}}"""
        val activity = app.feed.ui.LocalFeedServer("/content/cover", cover).use { server ->
            server.storeCapabilities("legacyContent", "get_contentElement")
            val component = (RuntimeEnvironment.getApplication() as au.com.valdevan.BaseApplication).generatedComponent() as app.di.AppComponent
            val service = app.di.AppComponent.provideRetrofitBuilder(component).client(component.okHttpClientProvider.get() as okhttp3.OkHttpClient)
                .baseUrl(server.baseUrl).build().create(app.api.StudentExtensionApi::class.java)
            app.priterix.PolicyRepository::class.java.getDeclaredField("coverService").apply { isAccessible = true }.set(component.policyRepositoryProvider.get(), service)
            Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover"))).setup().get().also {
                repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val binding = DataBindingUtil.getBinding<CoverExtrasBinding2>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        assertEquals(View.VISIBLE, binding.mActionButton.visibility)
        binding.mActionButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity::class.java.name, started.component?.className)
        assertEquals("""{"starting":"2026-01-31","ending":"2026-06-30"}""", started.getStringExtra("actionDataKey"))
    }
}
