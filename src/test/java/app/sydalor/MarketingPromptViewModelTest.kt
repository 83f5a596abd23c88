/*
 * Builds MarketingPromptViewModel from real repositories over API proxies that throw on any call,
 * shared preferences with no capabilities written, and a Robolectric NotificationManager with
 * notifications switched off. It then checks which screen type, and in one case which title, the
 * initial state holds for two kinds of prompt data.
 */
package app.sydalor

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.benefits.header.InstallationIdFetcher
import app.config.CapabilityProvider
import app.preference.MarketingPromptData
import app.priterix.MemberRepository
import app.push.PushNotificationApi
import app.push.PushNotificationRegistrar
import app.remote.PreferencesRepository
import app.remote.SyncStore
import app.remote.feed.PreferencesApi
import app.resource.AndroidResources
import items.AccountSection
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push prompt opens on opt-in for a first prompt, and on the disabled screen when device notifications are off. */
@RunWith(RobolectricTestRunner::class)
class MarketingPromptViewModelTest {

    private fun viewModel(data: MarketingPromptData): MarketingPromptViewModel {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("prompt", Context.MODE_PRIVATE)
        // The capabilities are read from the preferences file named prompt, which this test never
        // writes.
        val capabilities = CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs)
        // api builds a proxy for an interface whose every method throws IllegalStateException
        // through error, so any call made on it throws.
        fun <T> api(type: Class<T>): T = type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> error("no call") })
        // The prompt never calls the member repository; it is only handed over.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance creates the object without running any constructor, so all of its
        // fields hold default values.
        val members = unsafe.allocateInstance(MemberRepository::class.java) as MemberRepository
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // Device notifications are off for every view model built here, so both prompt cases in
        // the test run under that setting.
        shadowOf(notifications).setNotificationsEnabled(false)
        // After the repositories and the registrar come the member repository, the sync store, the
        // resources, the NotificationManager, the preferences, an empty SavedStateHandle and the
        // prompt data under test.
        return MarketingPromptViewModel(
            PreferencesRepository(api(PreferencesApi::class.java), capabilities),
            PushNotificationRegistrar(api(PushNotificationApi::class.java), InstallationIdFetcher(), capabilities, prefs, "en"),
            members, SyncStore(app, AccountSection.instance), AndroidResources(app), notifications, prefs, SavedStateHandle(), data,
        )
    }

    @Test
    fun firstScreenFollowsPromptKindAndDeviceSetting() {
        // Data whose second value is true opens on OptInAllPref even though device notifications
        // are off.
        assertEquals(SydaLorOption.OptInAllPref, viewModel(MarketingPromptData("c1", true, false, true)).state.value.screenType)
        // With the second value false, the state opens on the disabled screen instead.
        val disabled = viewModel(MarketingPromptData("c1", false, false, null)).state.value
        assertEquals(SydaLorOption.NotificationsAllAndAccountPref, disabled.screenType)
        // The title is compared with the app's string resource rather than with a literal.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.argus_push_notification_prompt_disabled_title), disabled.data?.title)
    }
}
