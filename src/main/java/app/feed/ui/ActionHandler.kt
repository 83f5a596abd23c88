/*
 * Dispatches a tapped ActionV2 from an activity. Every non-null action reaches the callback
 * service exactly once. Its type then picks the effect: a popup of child actions, a web link
 * opened in the app or in a browser, a phone call or an email, or handing the action back as the
 * activity result. Choices made in the popup re-enter this same method.
 */
package app.feed.ui

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.auth0.IncludedLayouts
import app.benefits.header.NavigationHandler
import app.navigation4.BaseNavigationActivity
import app.core.AppCompatBaseActivity
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ActionV2

class ActionHandler(
        private val activity: AppCompatBaseActivity,
        private val webLinkNavigationHandler: NavigationHandler,
        private val callbackService: IncludedLayouts
) {
    fun handleAction(action: ActionV2?, anchorView: View?) {
        // A null action does nothing, not even the callback.
        if (action == null) {
            return
        }

        // ApiCallback is left out here because its branch below makes the same call, so no action
        // reaches handleCallback twice.
        if (action.type != ActionV2.Type.ApiCallback) {
            callbackService.handleCallback(action)
        }

        with(activity) {
            when (action.type) {
                ActionV2.Type.Collection -> {
                    // Without an anchor, no popup appears. Children are re-dispatched with a null
                    // anchor, so a Collection nested inside a Collection shows nothing.
                    if (anchorView != null) {
                        val popupMenu = PopupMenu(this, anchorView, Gravity.NO_GRAVITY)
                        action.actions.forEachIndexed { index, childAction ->
                            popupMenu.menu.add(0, index, index, childAction.label).setOnMenuItemClickListener { menuItem: MenuItem? ->
                                handleAction(childAction, null)
                                true
                            }
                        }
                        popupMenu.show()
                    }
                }
                ActionV2.Type.ApiCallback -> {
                    callbackService.handleCallback(action)
                }
                ActionV2.Type.WebLink -> {
                    when (action.target?.name?.lowercase()) {
                        Action.Target.NIBBY.apiValue -> {
                            webLinkNavigationHandler.openNibby(action.link!!)
                        }
                        else -> {
                            // The second argument is true only when the analytics label is exactly
                            // change_cover. Both link branches need a non-null link, and the !!
                            // throws otherwise.
                            webLinkNavigationHandler.openInBrowser(action.link!!, action.analytics?.label == "change_cover")
                        }
                    }
                }
                // Phone and Email only act when the host is a BaseNavigationActivity; elsewhere they do
                // nothing.
                ActionV2.Type.TelLink -> {
                    (this as? BaseNavigationActivity)?.callPhoneNumber(action.link!!)
                }
                ActionV2.Type.EmailLink -> {
                    (this as? BaseNavigationActivity)?.sendEmail(action.link!!)
                }
                else -> {
                    // Any other type hands the action back to the launching activity under the key
                    // action and closes this one.
                    val data = Intent()
                    data.putExtra("action", action)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
        }
    }
}
