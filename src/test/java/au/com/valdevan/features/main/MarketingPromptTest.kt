package au.com.valdevan.features.main

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.di.AppComponent
import app.feed.ui.LocalFeedServer
import app.preference.MarketingPromptData
import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.onboarding.notificationPreference.MarketingPromptActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The marketing push prompt from the main screen: with the notifications capability and the marketing flag, a member
 * never asked gets the prompt, with the preference the preferences endpoint holds; once asked, not again.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPromptTest {

    private fun startMain(): Intent? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + 5_000
        val started = mutableListOf<Intent>()
        // The preferences are fetched off the main thread, so the looper is run until the prompt opens (or time is up).
        while (System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            started += generateSequence { shadowOf(activity).nextStartedActivity }
            if (started.any { it.component?.className == MarketingPromptActivity::class.java.name }) break
        }
        return started.firstOrNull { it.component?.className == MarketingPromptActivity::class.java.name }
    }

    @Test
    fun firstStartPromptsOnceWithTheServersPreference() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        (component.authenticationProvider.get() as Authentication).updateSelectedProductAndParty("c1", "p1")
        (component.featureFlagStoreProvider.get() as FeatureFlagStore).setOverrideToggle(FeatureFlag.MARKETING_PUSH_ENABLED, true)
        LocalFeedServer("/preferences", """{"data":{"pushNotifications":{"marketing":true}}}""").use { server ->
            app.getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"notifications":{"cacheDurationDays":1,"endpoints":{"register_device":null,"deregister_device":null,
                "push_notification_opened":null}},
                "preferences":{"cacheDurationDays":1,"endpoints":{"all_preferences":"${server.baseUrl}preferences"}}}""").commit()

            val prompt = startMain()!!
            assertEquals(MarketingPromptData("c1", true, false, true),
                prompt.getParcelableExtra<MarketingPromptData>("marketing_prompt_data_key"))
            // The ask is recorded for the member, so the next start does not prompt again.
            assertNull(startMain())
        }
    }
}
