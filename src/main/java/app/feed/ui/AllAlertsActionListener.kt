/*
 * Handles a tap on an alert's action. It reports the matching alert item through the view model's
 * clickEvents, then returns the action as the activity result and closes the activity. bindView
 * and update run the same path, and setCallback does nothing.
 */
package app.feed.ui

import android.content.Intent
import android.view.View
import app.support.IntentUtils
import app.benefits.header.ViewBinder
import app.account.menu.SeparatorItem
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.AllAlertsViewModel

class AllAlertsActionListener(
    val allAlertsActivity: AllAlertsActivity
) : ViewBinder {

    override fun bindView(view: View, obj: Any?) {
        update(obj as ActionV2)
    }

    override fun update(value: Any?) {
        val clickedAction = value as ActionV2
        val activity = allAlertsActivity
        val viewModel = activity.viewModel
        val list = viewModel.items.value
        if (list != null) {
            // Report the first alert whose action is the clicked one.
            for (listItem in list) {
                // Matching is by identity, so only the very ActionV2 instance an alert holds
                // matches. If none matches, no click event is sent, but the result is still
                // returned.
                if (listItem is AllAlertsViewModel.AllAlertsItems.AlertItem &&
                    clickedAction === listItem.alert.action
                ) {
                    viewModel.clickEvents.value = listItem
                    break
                }
            }
        }
        val intent = Intent()
        intent.putExtra("_EXTRA_CLICKED_ACTION", clickedAction)
        // -1 is Activity.RESULT_OK; the caller reads the action from the _EXTRA_CLICKED_ACTION
        // extra.
        activity.setResult(-1, intent)
        activity.finish()
    }

    override fun setCallback(item: SeparatorItem?) {}
}
