/*
 * Row binder for the inbox list whose type selects category rows (0) or message rows (any other).
 * For a category, update selects the category, which filters itemsLive, and emits
 * OnSuggestedSearchClicked to fill the search query; for a message, bindView emits MessageClicked
 * with the view as shared element.
 */
package app.inbox

import android.view.View
import app.account.menu.SeparatorItem
import app.benefits.header.ViewBinder

class ItemBinder(
    val owner: InboxViewModel,
    val type: Int
) : ViewBinder {

    override fun update(item: Any?) {
        when (type) {
            0 -> {
                item as CategoryItem
                owner.categorySelected.value = item.category
                owner.actionEvents.value = OnSuggestedSearchClicked(item.category)
            }
            else -> {
                item as MessageItem
            }
        }
    }

    override fun bindView(view: View?, item: Any?) {
        when (type) {
            0 -> {
                update(item as CategoryItem)
            }
            else -> {
                item as MessageItem
                owner.actionEvents.value = MessageClicked(item, view!!)
            }

        }
    }

    override fun setCallback(item: SeparatorItem?) {
        when (type) {
            0 -> item as CategoryItem
            else -> item as MessageItem
        }
    }
}
