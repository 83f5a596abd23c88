package au.com.valdevan.features.main

import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.di.AppComponent
import app.preference.MarketingPromptData
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.onboarding.notificationPreference.MarketingPromptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FundServerRule
import server.FundData
import server.PreferencesPart
import signin.SignIn

/**
 * The marketing push prompt from the main screen, against the fund's server replacement: with the notifications
 * capability and the config's marketing flag, a member never asked gets the prompt, with the preference the
 * preferences endpoint holds; once asked, not again.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPromptTest {

    @get:Rule val fund = FundServerRule()

    private fun prompted(main: MainActivity): Intent? {
        val until = System.currentTimeMillis() + 5_000
        // The preferences are fetched off the main thread, so the looper is run until the prompt opens (or time is up).
        while (System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == MarketingPromptActivity::class.java.name }?.let { return it }
        }
        return null
    }

    @Test
    fun firstStartPromptsOnceWithTheServersPreference() {
        // The fund's config turns the marketing prompt on.
        FundData.toggleOn(fund, "marketingPushEnabled")
        val main = SignIn.home(fund)
        // The main screen checks for the prompt as it is created, before the config reloaded after the sign-in turns
        // the flag on: the prompt comes on the program's next start.
        val toggles = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent).featureFlagStoreProvider.get() as FeatureFlagStore
        fund.await("the config's marketing flag") { toggles.isEnabled(FeatureFlag.MARKETING_PUSH_ENABLED) }
        main.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        val prompt = prompted(Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get())!!
        assertEquals(MarketingPromptData("10000001", true, false, false),
            prompt.getParcelableExtra<MarketingPromptData>("marketing_prompt_data_key"))
        assertEquals(listOf("GET"), fund.server.calls(PreferencesPart.PATH).map { it.method })
        // The ask is recorded for the member, so the next start does not prompt again.
        assertNull(prompted(Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()))
    }
}
