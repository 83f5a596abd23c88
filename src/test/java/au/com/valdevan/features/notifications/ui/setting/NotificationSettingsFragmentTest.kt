package au.com.valdevan.features.notifications.ui.setting

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.account.menu.NotificationsItem
import app.notifications.settings.NotificationSettingsViewModel
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** The notification settings screen answers its state's events (SettingsEffectHandler). */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsFragmentTest {

    /** A switch of the push preference whose save fails (no member signed in) shows the failure dialog. */
    @Test
    fun failedSaveShowsTheDialog() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.account_nav_graph)
        fun shown() = shadowOf(Looper.getMainLooper()).idle().let {
            activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
                .childFragmentManager.primaryNavigationFragment!!
        }
        (shown() as AccountFragment).handleEvent(NotificationsItem.INSTANCE)
        val fragment = shown() as NotificationSettingsFragment
        // The account menu's notifications item opened the injected settings screen.
        assertTrue(fragment.navigationHandler != null && fragment.view is ComposeView)
        val viewModel = ViewModelProvider(fragment)[NotificationSettingsViewModel::class.java]

        viewModel.onRecommendationsChange(true)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("Your notification preference could not be saved. Please try again.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(viewModel.state.value.event)
    }

    /** For a signed-in member, a switch of the push preference is saved at the capabilities' preferences endpoint, and stays on. */
    @Test
    fun savedSwitchStaysOn() {
        val component = (org.robolectric.RuntimeEnvironment.getApplication() as au.com.valdevan.BaseApplication).generatedComponent() as app.di.AppComponent
        (component.authenticationProvider.get() as au.com.valdevan.domain.model.Authentication).updateSelectedProductAndParty("c1", "p1")
        // The one answer serves both the read and the save of the preferences.
        app.feed.ui.LocalFeedServer("/preferences", """{"data":{"pushNotifications":{"marketing":false},"updated":true}}""").use { server ->
            server.storeCapabilities("preferences", "all_preferences")
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            activity.navController.navigate(R.id.account_nav_graph)
            shadowOf(Looper.getMainLooper()).idle()
            val account = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }.childFragmentManager
            (account.primaryNavigationFragment as AccountFragment).handleEvent(NotificationsItem.INSTANCE)
            shadowOf(Looper.getMainLooper()).idle()
            val viewModel = ViewModelProvider(account.primaryNavigationFragment as NotificationSettingsFragment)[NotificationSettingsViewModel::class.java]
            // The screen may show its spinner meanwhile, so the looper is stepped a task at a time.
            val until = System.currentTimeMillis() + 10_000
            // The screen first reads the preference (the first read of this member: not shown yet).
            while (!viewModel.state.value.isReady && System.currentTimeMillis() < until) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
            assertNull(viewModel.state.value.allowRecommendations)
            viewModel.onRecommendationsChange(true)
            while ((viewModel.state.value.isLoading || viewModel.state.value.allowRecommendations != true) && viewModel.state.value.event == null
                && System.currentTimeMillis() < until) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() }
            assertEquals(true to false, viewModel.state.value.allowRecommendations to viewModel.state.value.isLoading)
            assertNull(viewModel.state.value.event)
            controller.destroy()
        }
    }
}
