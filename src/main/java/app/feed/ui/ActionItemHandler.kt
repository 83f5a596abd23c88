/*
 * Handles a tapped feed action: bindView casts its data to ActionV2 and passes it to update, which
 * lets the view model handle the action before the fragment opens it.
 */
package app.feed.ui

import android.view.View
import app.benefits.header.ViewBinder
import app.account.menu.SeparatorItem
import au.com.valdevan.domain.model.ActionV2

class ActionItemHandler(val fragment: BaseFeedFragment) : ViewBinder {
    
    override fun update(callback: Any) {
        val action = callback as ActionV2
        fragment.viewModel.handleAction(action)
        fragment.openAction(action)
    }
    
    override fun bindView(view: View?, data: Any?) {
        update(data as ActionV2)
    }
    
    override fun setCallback(callback: SeparatorItem) {
    }
}
