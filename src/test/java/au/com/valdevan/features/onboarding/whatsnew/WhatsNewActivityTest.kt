package au.com.valdevan.features.onboarding.whatsnew

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.features.card.ui.onboarding.OnboardingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What's new, as MainActivityCallback's kind 4 starts it: its nav host opens the digital card's onboarding. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewActivityTest {

    @Test
    fun whatsNewOpensTheDigitalCardOnboarding() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WhatsNewActivity::class.java)
        val activity = Robolectric.buildActivity(WhatsNewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue(screen.toString(), screen is OnboardingFragment && screen.view != null)
    }
}
