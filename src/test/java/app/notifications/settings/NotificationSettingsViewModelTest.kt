/*
 * Builds a NotificationSettingsViewModel whose preferences API fails every call, then checks the
 * state after a save and after a fetch. Collaborators that these paths only hold are created
 * without running constructors. The state is read only after idling the main looper, so the queued
 * work has finished.
 */
package app.notifications.settings

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.benefits.header.AnalyticsTracker
import app.config.AccountIdResolver
import app.config.CapabilityProvider
import app.priterix.MemberRepository
import app.remote.PreferencesRepository
import app.remote.SyncStore
import app.remote.feed.PreferencesApi
import items.AccountSection
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push preference switch whose save fails is switched back, loading ends and the screen hears of it; a fetch that
 * fails shows the error (the first commit's FetchPreferenceFailureLambda).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsViewModelTest {

    private fun viewModel(): NotificationSettingsViewModel {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("push", Context.MODE_PRIVATE)
        // A dynamic proxy of PreferencesApi whose every method throws IllegalStateException; this
        // is how both the save and the fetch fail.
        val api = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PreferencesApi::class.java)) { _, _, _ -> error("no call") } as PreferencesApi
        // Neither the member repository nor the account is reached before the save fails; they are only handed over.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        return NotificationSettingsViewModel(
            PreferencesRepository(api, CapabilityProvider(prefs, Json, prefs, prefs, prefs, prefs)),
            unsafe.allocateInstance(MemberRepository::class.java) as MemberRepository,
            SyncStore(app, AccountSection.instance),
            unsafe.allocateInstance(AccountIdResolver::class.java) as AccountIdResolver,
            app.getSystemService(NotificationManager::class.java)!!,
            unsafe.allocateInstance(AnalyticsTracker::class.java) as AnalyticsTracker,
        )
    }

    @Test
    fun failedSaveSwitchesBack() {
        val viewModel = viewModel()
        viewModel.onRecommendationsChange(true)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.value
        // The switch was turned on, so false here means the failed save reverted it.
        assertEquals(false, state.allowRecommendations)
        assertEquals(false, state.isLoading)
        assertEquals(SubmitFailedState.instance, state.event)
        assertEquals(NotificationSettingMode.AccountNotificationsAllowed, state.screenType)
    }

    @Test
    fun failedFetchShowsTheError() {
        val viewModel = viewModel()
        viewModel.refresh()
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.value
        assertEquals(true, state.showError)
        assertEquals(false, state.isLoading)
        assertEquals(false, state.isReady)
    }
}
