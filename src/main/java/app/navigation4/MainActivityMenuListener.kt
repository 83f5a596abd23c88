/*
 * Reacts to selections in the bottom navigation bar and the side drawer, and to one activity
 * result. Most drawer items open an account screen or an external link and return false. Any other
 * item is routed by NavigationUI through the nav controller and returns true. After any selection
 * on a large screen, an open drawer is closed. A RESULT_OK result sends the user to cover home.
 */
package app.navigation4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.GravityCompat
import androidx.navigation.ui.NavigationUI
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.main.MainActivity
import app.account.menu.AccountSection
import app.account.menu.NavigationArgs
import app.support.putParcelableExtra
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView

/**
 * Handles menu events for MainActivity
 */
class MainActivityMenuListener(private val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener, NavigationView.OnNavigationItemSelectedListener,
    ActivityResultCallback<ActivityResult> {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The returned value decides highlighting: false leaves the current selection unchanged,
        // and true marks the tapped item as selected.
        val isNonHighlighted = when (item.itemId) {
            R.id.nav_main_menu_item_view_profile -> {
                activity.mainScreenNavigationHandler.startAccountActivity(AccountSection.MemberDetails)
                false
            }
            R.id.nav_main_menu_item_all_messages -> {
                activity.mainScreenNavigationHandler.startAccountActivity(AccountSection.CommsInbox)
                false
            }
            R.id.nav_main_menu_item_all_tax_statements -> {
                activity.mainScreenNavigationHandler.startAccountActivity(AccountSection.RalteFen)
                false
            }
            R.id.nav_main_menu_item_payment_status -> {
                activity.mainScreenNavigationHandler.startAccountActivity(AccountSection.PaymentStatus)
                false
            }
            R.id.nav_main_menu_item_card_generator -> {
                activity.mainScreenNavigationHandler.startAccountActivity(AccountSection.PriteRix)
                false
            }
            R.id.nav_main_menu_item_contact_us -> {
                activity.mainScreenNavigationHandler.openContactUs(AnalyticsScreen.NONE)
                false
            }
            R.id.nav_main_menu_item_switcher -> {
                // Unlike the other account items, this one builds the AccountActivity intent here
                // with a ProductSwitcher argument and starts it from the handler's activity.
                val navigationHandler = activity.mainScreenNavigationHandler
                val navigationArgs = NavigationArgs("ProductSwitcher")
                val context: Context = navigationHandler.activity
                val intent = Intent(context, AccountActivity::class.java)
                intent.putParcelableExtra("accountScreenDataKey", navigationArgs)
                context.startActivity(intent)
                false
            }
            R.id.nav_main_menu_item_order_card -> {
                activity.mainScreenNavigationHandler.startAccountActivity(AccountSection.OrderCardV2)
                false
            }
            R.id.nav_main_menu_item_cover_switcher -> {
                // With no change-cover link, nothing is tracked and nothing opens. The item
                // still returns false.
                activity.memberRepository.getChangeCover()?.let {
                    // The click is tracked before the link opens in the browser.
                    activity.analyticsTracker.trackEvent(
                        "change_cover",
                        mapOf("tealium_event" to "link_click", "tealium_event_type" to "event"),
                        "link_click",
                        activity,
                        AnalyticsScreen.NONE
                    )
                    activity.navigationHandler.openInBrowser(
                        it,
                        true
                    )
                }
                false
            }
            else ->  {
                // The result of onNavDestinationSelected is not used; true is returned even if no
                // matching destination exists.
                NavigationUI.onNavDestinationSelected(item, activity.navController)
                true
            }
        }

        // Only large screens close the drawer here, and only when it is open at the start edge.
        if (activity.isLargeScreen) {
            activity.mainActivityBinding.drawer?.let { drawerLayout ->
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.mainActivityBinding.drawer?.closeDrawers()
                }
            }
        }
        return isNonHighlighted
    }

    /**
     * Only RESULT_OK triggers navigation; a cancelled or other result does nothing.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                activity.navigateToCoverHome()
            }
        }
    }
}
