package app.navigation4

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import app.productinfo.ProductInfoFragmentArgs
import au.com.valdevan.features.mycover.productinfo.ProductInfoFragment
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import au.com.valdevan.features.mycover.studentextension.ExtendCoverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deep links as MainActivity receives them: DeepLinkRouter opens the link's screen; an unknown one leaves home. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun extendLinkOpensTheCoverExtension() {
        val activity = open("example-member-app://member/cover/extend")
        // The main graph's extendCoverActivity destination hands the route's actionDataKey on as an extra.
        // (With no one signed in, MainActivity starts the sign-in first.)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component!!.className == ExtendCoverActivity::class.java.name }
        assertTrue(started.extras.toString(), started.hasExtra("actionDataKey"))
        // Braintree's client needs WorkManager, which the merged manifest's startup provider would initialise.
        try { WorkManager.getInstance(activity) } catch (e: IllegalStateException) { WorkManager.initialize(activity, Configuration.Builder().build()) }
        val extension = Robolectric.buildActivity(ExtendCoverActivity::class.java, started).setup().get()
        val host = extension.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The extension's form opened first (with no link data it goes on to its result screen).
        val form = host.navController.getBackStackEntry(R.id.extendCoverFragment)
        assertTrue(host.childFragmentManager.findFragmentByTag(form.id) is ExtendCoverFragment)
    }

    @Test
    fun hospitalLinkOpensTheProductInfo() {
        val activity = open("example-member-app://member/cover/hospital")
        assertEquals(R.id.productInfoFragment, activity.navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as ProductInfoFragment
        assertEquals(ProductInfoType.Hospital, ProductInfoFragmentArgs.fromBundle(screen.requireArguments()).pageType)
    }

    @Test
    fun unknownLinkStaysHome() {
        val activity = open("example-member-app://member/nowhere")
        assertEquals(R.id.home, activity.navController.currentDestination!!.id)
    }
}
