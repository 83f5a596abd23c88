/*
 * Routes a menu item click to one of three targets chosen by kind: the modal card activity's
 * handleAction for 0, an ActionHandler for 1, and the popup item's own onItemSelect for any other
 * kind. Every branch returns true, marking the click consumed.
 */
package app.feed.ui

import android.view.MenuItem
import app.benefits.header.EndAnchoredPopup
import app.benefits.header.PopupMenuItem
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.feed.FeedModalCardActivity

class MenuItemClickHandler(
    val target: Any?,
    // Selects how the target handles the click.
    val kind: Int,
    val argument: Any?
) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val argument = this.argument
        val target = this.target
        when (kind) {
            0 -> {
                val action = argument as ActionV2
                (target as FeedModalCardActivity).handleAction(action)
                return true
            }
            1 -> {
                (target as ActionHandler).handleAction(argument as ActionV2, null)
                return true
            }
            else -> {
                // Here target must be the popup and argument the selected PopupMenuItem, which is
                // passed both as receiver and as argument.
                val popup = target as EndAnchoredPopup
                (argument as PopupMenuItem).onItemSelect(popup, argument)
                return true
            }
        }
    }
}
