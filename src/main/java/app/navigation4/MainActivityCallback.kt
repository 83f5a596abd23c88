/*
 * One function object whose action is picked by the index fixed at construction, so MainActivity
 * can use a single class for many callbacks. Each branch casts p1 to the type it expects (Boolean,
 * MarketingPromptData, String, ActivityResult or an alert), so any other type throws
 * ClassCastException. Indexes 0–3, 5 and 9 toggle menu items, drawer views or badges; 4, 6 and 7
 * navigate; 8 schedules a startup task; 10 and 11 handle activity results; any other index shows
 * an alert.
 */
package app.navigation4

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.preference.MarketingPromptData
import au.com.valdevan.R
import au.com.valdevan.domain.model.ConfigResponse
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.onboarding.whatsnew.WhatsNewActivity
import com.google.android.material.snackbar.Snackbar

class MainActivityCallback(
    private val activity: MainActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                activity.setMenuItemVisible(R.id.nav_main_menu_item_show_login, p1 as Boolean)
            }
            1 -> {
                activity.setMenuItemVisible(R.id.nav_main_menu_item_show_app_store, p1 as Boolean)
            }
            2 -> {
                activity.setMenuItemVisible(R.id.nav_main_menu_item_log_out, p1 as Boolean)
            }
            3 -> {
                // Shows or hides the drawer header and the drawer view together; a binding that is
                // null is skipped.
                activity.mainActivityBinding.navHeader?.visibility =
                    if (p1 as Boolean) View.VISIBLE else View.GONE
                activity.mainActivityBinding.navigationView?.visibility =
                    if (p1 as Boolean) View.VISIBLE else View.GONE
            }
            // Ignores p1 and always opens the what's-new screen.
            4 -> {
                activity.startActivity(Intent(activity, WhatsNewActivity::class.java))
            }
            5 -> {
                val visible = p1 as Boolean
                // The same badge text goes on the bottom bar badge and on a TextView set as the
                // drawer item's action view; if the bar is null, only the drawer is updated.
                activity.navigationBar?.let { navigationBar ->
                    val badgeDrawable = navigationBar.getOrCreateBadge(R.id.nav_main_menu_wics_badge)
                    badgeDrawable.setVisible(visible)
                    badgeDrawable.text = activity.resources.getString(R.string.message_inbox_badge)
                }
                activity.mainActivityBinding.navigationView?.let { navigationView ->
                    val actionMenuItem = navigationView.menu?.findItem(R.id.nav_main_menu_wics_badge)
                    if (actionMenuItem != null) {
                        val inboxBadge = LayoutInflater.from(activity).inflate(
                            R.layout.badged_drawer_entry_inbox,
                            activity.mainActivityBinding.navigationView, false
                        ) as? TextView
                        inboxBadge?.let {
                            it.text = activity.getString(R.string.message_inbox_badge)
                            it.visibility = if (visible) View.VISIBLE else View.GONE
                        }
                        // If the inflated view is not a TextView, the cast gives null and the
                        // item's action view is cleared.
                        actionMenuItem.actionView = inboxBadge
                    }
                }
            }
            6 -> {
                activity.globalNavigationHandler.showMarketingPrompt(p1 as MarketingPromptData)
            }
            7 -> {
                // The route is built by prefixing p1, so p1 = "inbox" gives "://navigation/inbox".
                activity.deepLinkRouter.navigateToDestination(
                    "://navigation/" + (p1 as String), null, null, null, false, null)
            }
            8 -> {
                val selected = p1 as Boolean
                // Both branches post the same task after 100 ms and differ only in the selected
                // flag; without modern navigation nothing happens.
                if (activity.usesModernNav) {
                    if (selected) {
                        activity.mainActivityBinding.mainCoordinator.postDelayed(
                            MainActivityStartupTask(true, activity), 100L
                        )
                    } else {
                        activity.mainActivityBinding.mainCoordinator.postDelayed(
                            MainActivityStartupTask(false, activity), 100L
                        )
                    }
                }
            }
            9 -> {
            activity.setMenuItemVisible(R.id.nav_main_menu_wics_badge, p1 as Boolean)
        }
            10 -> {
                val data = (p1 as ActivityResult).data
                // Falls back to the general error string when the result has no data or lacks the
                // extra.
                val errorMessageId = data?.getIntExtra("fast_login_message_id", R.string.user_action_general_error) ?: R.string.user_action_general_error
                val message = activity.resources.getString(R.string.service_outage_message_header) + ", " + activity.getString(errorMessageId)

                Snackbar.make(activity.mainActivityBinding.snackbarCoordinator, message, Snackbar.LENGTH_LONG).show()
            }
            11 -> {
                val result = p1 as ActivityResult
                val viewModel = activity.dashboardViewModel
                // The current time is stored as the last-seen alert time only for a RESULT_OK
                // result that carries the reset flag; any other result leaves it unchanged.
                if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("reset_last_seen_service_outage_alert", false) == true) {
                    val editor = viewModel.sharedPreferences.edit()
                    editor.putLong("last_seen_alert_time_key", System.currentTimeMillis())
                    editor.apply()
                }
            }
            else -> {
                // Any index not matched above shows the alert and passes a new callback with index
                // 11, so the alert's result reaches the branch above.
                activity.errorPresenter.showAlert(
                    p1 as ConfigResponse.Data.Config.Notifications.Alert,
                    MainActivityCallback(activity, 11)
                )
            }
        }
    }

}
