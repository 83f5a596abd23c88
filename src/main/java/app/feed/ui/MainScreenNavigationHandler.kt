/*
 * Starts account-area screens from the activity it wraps and drives the rewards web view's back
 * and forward menu items. The constructor registers an activity-result launcher on that activity,
 * and the activity result API accepts registration only before the activity reaches STARTED, so
 * the handler must be created early, for example in onCreate. MultiCallback's tag 0 branch reads
 * onActionHandled when a launched screen returns an action.
 */
package app.feed.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.menu.AccountSection
import app.account.menu.NavigationArgs
import androidx.activity.result.contract.ActivityResultContracts
import app.navigation2.BaseInsetsActivity
import app.support.setNewTaskFlags
import app.ui.AccountIntentFactory
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ActionV2

class MainScreenNavigationHandler(val activity: BaseInsetsActivity) {
    /**
     * Stays null until assigned; while it is null, actions returned through the tag 0 branch are
     * dropped.
     */
    var onActionHandled: ((ActionV2) -> Unit)? = null

    /**
     * Registration runs while this property is initialised, so it happens as part of constructing
     * the handler and is tied to the activity's lifecycle.
     */
    @Suppress("UNCHECKED_CAST")
    val launcher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainScreenResultCallback(this),
    )

    fun startAccountActivity(
        startDestination: AccountSection = AccountSection.Account,
        newTask: Boolean = false,
    ) {
        // The destination is sent by enum constant name, so AccountSection.Account becomes
        // "Account".
        val args = NavigationArgs(startDestination.name)
        val context: Context = activity
        val intent = AccountIntentFactory.create(context, args)
        // Flags are added only when newTask is true; otherwise the intent is started exactly as
        // AccountIntentFactory built it.
        if (newTask) {
            intent.setNewTaskFlags()
        }
        context.startActivity(intent)
    }

    fun openContactUs(fromScreen: AnalyticsScreen) {
        // Contact us opens through the same account screen, addressed by the fixed destination
        // "ContactUs" plus the key of the screen it was opened from.
        val args = NavigationArgs("ContactUs", fromScreen.key)
        val context: Context = activity
        context.startActivity(AccountIntentFactory.create(context, args))
    }

    /** The rewards web page's menu: back and forward through the page's history. */
    fun handle(fragment: au.com.valdevan.features.rewards.ui.RewardsFragment, item: android.view.MenuItem) {
        // With no binding the click is ignored; item ids other than back and forward are ignored
        // as well.
        val webView = fragment.binding?.webView ?: return
        when (item.itemId) {
            au.com.valdevan.R.id.menu_back -> webView.goBack()
            au.com.valdevan.R.id.menu_forward -> webView.goForward()
        }
    }
}
