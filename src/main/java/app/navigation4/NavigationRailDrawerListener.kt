package app.navigation4

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import com.google.android.material.navigationrail.NavigationRailView

// Pass the navigation rail selection to the drawer selection
class NavigationRailDrawerListener(
    private val activity: MainActivity,
    private val navigationRail: NavigationRailView,
) : DrawerLayout.DrawerListener {
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
    }

    /**
     * On close, the drawer's checked item is set to the one checked on the rail, keeping the two
     * in sync. This is skipped while the current destination is nav_main_more.
     */
    override fun onDrawerClosed(drawerView: View) {
        val destination = activity.navController.currentDestination
        if (destination == null || destination.id != R.id.nav_main_more) {
            // Menu doesn't support a get checked (like it would make sense that it did)
            // so iterate the items to find the checked one.
            val menu = navigationRail.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.isChecked) {
                    activity.mainActivityBinding.navigationView?.setCheckedItem(item)
                    // At most one item is copied. If nothing is checked, the drawer selection
                    // stays unchanged.
                    break
                }
            }
        }
    }

    override fun onDrawerStateChanged(newState: Int) {
    }
}
