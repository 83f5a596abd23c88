/*
 * Wraps one AlertComponent as a feed entry. Its id, its single secondary action and its last
 * position all come from that component and the nullable contentSection, and equality covers those
 * two fields.
 */
package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.feed.AlertComponent

class AlertItem(
    val contentSection: Int?,
    val alertComponent: AlertComponent,
) : ExpandableItem(), FeedItem {
    override fun getFirstPosition(): Int? = null
    /**
     * Built once at construction, this list always holds exactly one element, which is the
     * possibly-null action of firstAlert.
     */
    val actions: List<ActionV2?> = listOf(alertComponent.firstAlert.action)
    override fun getSecondaryActions(): List<ActionV2?> = actions
    override fun getLastPosition(): Int? = contentSection

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertItem) return false
        if (contentSection != other.contentSection) return false
        // contentOrder is always null
        if (null != null) return false
        if (alertComponent != other.alertComponent) return false
        return true
    }

    override fun getId(): String? {
        val alerts: List<Alert?> = alertComponent.alerts
        // The id comes from the first entry of alerts rather than from firstAlert, so an empty
        // list or a null first entry gives a null id.
        return alerts.firstOrNull()?.id
    }

    override fun hashCode(): Int {
        var result = contentSection?.hashCode() ?: 0
        // This term always adds 0. For contentSection 5, result goes 5, then 155, then 4805 plus
        // alertComponent's hash.
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + alertComponent.hashCode()
        return result
    }

    override fun toString(): String = "Alert(contentSection=$contentSection, contentOrder=${null}, alert=${alertComponent})"
}
