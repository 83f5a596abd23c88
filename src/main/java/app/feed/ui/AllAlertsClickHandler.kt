/*
 * Turns AllAlertsActivity callbacks into effects, with one instance per kind of callback. A
 * handlerType of 0 returns a clicked action to the caller and closes the screen, 1 and 2 log
 * available and viewed analytics events, and any other value logs a link click. Each case casts
 * obj to the type it expects, so a wrong type throws, and every call returns Unit.
 */
package app.feed.ui

import android.app.Activity
import android.content.Intent
import app.support.IntentUtils
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.AllAlertsViewModel

/**
 * Callbacks of AllAlertsActivity, chosen by [handlerType].
 */
class AllAlertsClickHandler(
        private val activity: AllAlertsActivity,
        private val handlerType: Int
): (Any?) -> Any {

    override fun invoke(obj: Any?): Any {
        when (handlerType) {
            0 -> {
                val action = obj as ActionV2?
                with(activity) {
                    // A null action is ignored and the screen stays open.
                    when (action) {
                        null -> {
                            return Unit
                        }
                        else -> {
                            val data = Intent()
                            data.putExtra("_EXTRA_CLICKED_ACTION", action)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        }
                    }
                }
            }
            1 -> {
                // The category comes from obj, while the label and tealium_event are both fixed as
                // available.
                val category = obj as String
                val map: Map<String, Any?> = mapOf(
                        "tealium_event" to "available"
                )
                val label = "available"
                val analyticsScreen = AnalyticsScreen.ALERT_SCREEN
                with(activity) {
                    analyticsTracker.trackEvent(category, map, label, this, analyticsScreen)
                }
            }
            2 -> {
                val alertItem = obj as AllAlertsViewModel.AllAlertsItems.AlertItem
                val label = "viewed"
                val map: Map<String, Any?> = mapOf(
                        "tealium_event" to "viewed",
                        "content_order" to alertItem.contentOrder
                )
                val analyticsScreen = AnalyticsScreen.ALERT_SCREEN
                with(activity) {
                    // The alert id takes the place that case 1 gives to the category, and
                    // content_order carries the item's contentOrder.
                    analyticsTracker.trackEvent(alertItem.alert.id, map, label, this, analyticsScreen)
                }
            }
            else -> {
                val alertItem = obj as AllAlertsViewModel.AllAlertsItems.AlertItem
                val map: Map<String, Any?> = mapOf<String, Any?>(
                        "tealium_event" to "link_click",
                        "content_order" to alertItem.contentOrder,
                        "tealium_event_type" to "activity"
                )
                val analyticsScreen = AnalyticsScreen.ALERT_SCREEN
                with(activity) {
                    // A missing action, analytics or label becomes an empty string, and label is
                    // left to trackEvent's default.
                    analyticsTracker.trackEvent(alertItem.alert.action?.analytics?.label ?: "", map, context = this, screen = analyticsScreen)
                }
            }
        }
        return Unit
    }
}
