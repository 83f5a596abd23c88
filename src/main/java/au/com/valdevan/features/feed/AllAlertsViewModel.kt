/*
 * Defines the two row types of the alert list: a header that carries the alert count, and a
 * numbered alert row.
 */
package au.com.valdevan.features.feed

import app.feed.ui.AllAlertsListItem
import au.com.valdevan.domain.model.alert.Alert

class AllAlertsViewModel {

    class AllAlertsItems {
        data class DescriptionText(val count: Int) : AllAlertsListItem()
        data class AlertItem(val contentOrder: Int, val alert: Alert) : AllAlertsListItem()
    }
}
