package app.ui.components

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import app.account.menu.NotificationsItem
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.notifications.ui.setting.NotificationSettingsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account menu's notifications item opens the injected notification settings screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsRouteTest {

    @Test
    fun notificationsItemOpensTheSettingsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.account_nav_graph)
        fun shown() = shadowOf(Looper.getMainLooper()).idle().let {
            activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
                .childFragmentManager.primaryNavigationFragment!!
        }
        (shown() as AccountFragment).handleEvent(NotificationsItem.INSTANCE)
        val fragment = shown() as NotificationSettingsFragment
        assertTrue(fragment.navigationHandler != null && fragment.view is ComposeView)
    }
}
