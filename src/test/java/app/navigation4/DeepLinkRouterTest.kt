package app.navigation4

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimsHomeResponse
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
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
import kotlinx.serialization.json.Json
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

    @Test
    fun paymentsAlertOnTheClaimsTabFallsBackToHome() {
        // Home's stack ends on the notifications screen (a destination of the main graph), and the member opens claims.
        val activity = open("example-member-app://member/home/notifications")
        activity.navigationBar!!.selectedItemId = R.id.claims_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val presenter = (host.childFragmentManager.primaryNavigationFragment as ClaimsLandingFragment).binding!!.mPresenter!!
        presenter.claimsRepo.claimsHome = Json { explicitNulls = false }.decodeFromString(ClaimsHomeResponse.serializer(),
            """{"sections":{"alerts":[{"title":"Pay now","action":{"actionType":"AppLink","rawValue":"{app_scheme}://member/payments"}}]}}""")
        presenter.fetchClaimsOnResume()
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // With no payments capability the alert's link falls back to the home tab's home screen.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.home, activity.navController.currentDestination!!.id)
        assertEquals(R.id.home_nav_graph, activity.navigationBar!!.selectedItemId)
    }

    @Test
    fun rewardsLinkOpensOneRewardsScreenAndBackReturnsHome() {
        val activity = open("example-member-app://member/reward")
        assertEquals(R.id.rewardsFragment, activity.navController.currentDestination!!.id)
        // Another tab saves home's stack with the rewards screen, and the Home tab brings it back.
        activity.navigationBar!!.selectedItemId = R.id.my_cover_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        activity.navigationBar!!.selectedItemId = R.id.home_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.rewardsFragment, activity.navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.home, activity.navController.currentDestination!!.id)
    }

    @Test
    fun visaLinkOpensTheVisaDetailsWhileTheCoverTabShowsProductInfo() {
        // The cover tab ends on the hospital info; the member goes home, where a cover row's visa link is tapped.
        val activity = open("example-member-app://member/cover/hospital")
        activity.navigationBar!!.selectedItemId = R.id.home_nav_graph
        shadowOf(Looper.getMainLooper()).idle()
        val visa = Action(actionType = "AppLink", rawValue = "{app_scheme}://member/cover/visa",
            actionData = """{"title":"Visa","blocks":[{"fields":[{"displayName":"Type","displayValue":"500"}]}]}""")
        activity.deepLinkRouter.handleAction(visa, AnalyticsScreen.HOME_PAGE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.visaDetailFragment, activity.navController.currentDestination!!.id)
    }
}
