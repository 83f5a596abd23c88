package app.navigation4

import android.os.Looper
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's drawer: its tab rows open the tabs (MainActivityMenuListener hands them to the nav controller). */
@RunWith(RobolectricTestRunner::class)
class MainActivityMenuListenerTest {

    @Test
    fun drawerTabRowsOpenTheirTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.mainActivityBinding.navigationView.menu
        listOf("Cover" to R.id.coverAndExtrasFragment, "Claims" to R.id.claims, "Profile" to R.id.accountFragment,
            "Home" to R.id.home).forEach { (title, destination) ->
            val row = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
            menu.performIdentifierAction(row.itemId, 0)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(title, destination, activity.navController.currentDestination!!.id)
        }
    }

    /** The drawer's Log out row opens the log out confirmation (its destination in the main graph). */
    @Test
    fun drawerLogOutOpensTheLogOutConfirmation() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With no one signed in, the main screen has started the sign-in first.
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val menu = activity.mainActivityBinding.navigationView.menu
        val row = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Log out" }
        menu.performIdentifierAction(row.itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LogoutConfirmationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
