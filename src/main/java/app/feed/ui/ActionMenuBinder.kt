/*
 * Shows a popup menu of ActionV2 entries anchored to the end of the given view. bindView turns the
 * actions into PopupMenuItems, empties the popup's menu, adds one tinted entry per item with a
 * MenuItemClickHandler, and then shows the popup. update and setCallback do nothing.
 */
package app.feed.ui

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import app.benefits.header.EndAnchoredPopup
import app.benefits.header.PopupMenuItem
import app.benefits.header.ViewBinder
import app.account.menu.SeparatorItem
import app.support.setMenuIconFromResource
import extensions.showPopup
import au.com.valdevan.domain.model.ActionV2

class ActionMenuBinder(val fragment: BaseFeedFragment) : ViewBinder {
    
    override fun update(menuItems: Any) {
    }
    
    override fun bindView(view: View?, data: Any?) {
        val items = data as List<ActionV2>

        val binding = fragment.binding!!
        val popup = EndAnchoredPopup(binding.root.context, view!!)
        val onItemSelect = FeedClickHandler(fragment, 4)
        // A null label or icon becomes an empty string, so an action still gets an entry when it
        // has no text or icon.
        val popupItems = items.map { action ->
            PopupMenuItem(
                action,
                action.label ?: "",
                action.icon ?: "",
                onItemSelect
            )
        }
        
        val menu = popup.menu as androidx.appcompat.view.menu.MenuBuilder
        // The menu is rebuilt from empty, so it holds exactly one entry per action.
        menu.clear()
        val context = popup.context
        val iconTint = context.getColor(R.color.feed_recent_claims_footnote)
        
        // Entry ids run from 1 upward, so index 0 gets id 1. All entries are in group 0 with order
        // 0, so they keep list order.
        popupItems.forEachIndexed { index, item ->
            val menuItem = menu.add(0, index + 1, 0, item.title)
            menuItem.setIconTintList(ColorStateList.valueOf(iconTint))
            val title = SpannableString(item.title)
            // The color span covers the whole title, so the text matches the icon tint.
            title.setSpan(ForegroundColorSpan(iconTint), 0, title.length, 0)
            menuItem.setTitle(title)
            menuItem.setIcon(R.drawable.ic_image_placeholder)
            menuItem.setMenuIconFromResource(context, item.icon)
            // Every menu entry shares the same FeedClickHandler created above.
            menuItem.setOnMenuItemClickListener(MenuItemClickHandler(popup, 2, item))
        }
        
        popup.showPopup(fragment.requireContext(), view, Gravity.END)
    }
    
    override fun setCallback(callback: SeparatorItem) {
    }
}
