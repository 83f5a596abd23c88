/*
 * Robolectric tests that start ExtendCoverActivity with an extension payload, call its
 * navigateToAdContent and check the screen that opens. The nav host should land on the disclaimer
 * destination, the fragment should show its view model's markdown as plain text, and the toolbar's
 * navigation button should lead to the claims landing. Each test goes through openDisclaimer. That
 * helper gets WorkManager ready before the activity is built and drains the main looper after
 * navigating, so the fragment transaction has run before any fragment is read.
 */
package au.com.valdevan.features.claims.disclaimer

import android.content.Intent
import android.os.Looper
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.valdevan.R
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cover extension's information (ExtendCoverActivity.navigateToAdContent) opens the claim disclaimer screen. */
@RunWith(RobolectricTestRunner::class)
class ClaimDisclaimerFragmentTest {

    /** Opens the cover extension and its information, as ExtendCoverActivity.navigateToAdContent does. */
    private fun openDisclaimer(): NavHostFragment {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager.getInstance throws IllegalStateException when nothing has initialised it.
        // The catch then initialises it with a default Configuration, so the activity can obtain
        // it during setup. When getInstance succeeds, initialise is skipped, since initialising
        // twice throws.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        // The payload is a raw JSON string under the actionDataKey extra, with no model class
        // between the test and the activity.
        val intent = Intent(app, ExtendCoverActivity::class.java).putExtra("actionDataKey", """{"starting":"2026-01-31","ending":"2026-06-30"}""")
        // setup() takes the activity through create, start, resume and visible, so its layout and
        // nav host exist before navigating.
        val activity = Robolectric.buildActivity(ExtendCoverActivity::class.java, intent).setup().get()
        activity.navigateToAdContent()
        // Navigation commits its fragment transaction on the main looper. Idling it makes the
        // destination's fragment exist before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the container holds something other than a NavHostFragment, which
        // fails the test at once.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @Test
    fun extensionInformationOpensTheDisclaimer() {
        val host = openDisclaimer()
        // A null currentDestination also fails this equality.
        assertEquals(R.id.extendCoverDisclaimerFragment, host.navController.currentDestination?.id)
        // The host's primary navigation fragment is the one for the current destination, so the
        // cast fails unless the disclaimer is on top.
        val screen = host.childFragmentManager.primaryNavigationFragment as ClaimDisclaimerFragment
        // Not opened while making a claim: its toolbar shows the navigation icon.
        assertNotNull(screen.binding!!.toolbar.navigationIcon)
    }

    @Test
    fun disclaimerShowsTheExtensionInformation() {
        val screen = openDisclaimer().childFragmentManager.primaryNavigationFragment as ClaimDisclaimerFragment
        // The text the screen's view model holds (the disclaimers' studentExtensionMoreInfo), markdown.
        ViewModelProvider(screen)[ClaimDisclaimerViewModel::class.java].disclaimerText.value = "Cover for **full-time** students to 25."
        // Data binding applies the LiveData change on a later main-looper task, so the looper is
        // drained before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The expected string has the ** markers gone. The markdown is rendered, and toString
        // keeps only the characters, not the bold span.
        assertEquals("Cover for full-time students to 25.", screen.binding!!.disclaimerText.text.toString())
    }

    @Test
    fun disclaimerBackOpensTheClaimsLanding() {
        val host = openDisclaimer()
        // The toolbar's back goes to the claims landing (action_claimsDisclaimer_to_claimsLandingFragment).
        val toolbar = (host.childFragmentManager.primaryNavigationFragment as ClaimDisclaimerFragment).binding!!.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        // The back navigation runs its fragment transaction on the main looper, drained here
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // R.id.claims is the landing's destination id. This checks the nav graph, and the next
        // line checks the fragment actually shown.
        assertEquals(R.id.claims, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ClaimsLandingFragment)
    }
}
