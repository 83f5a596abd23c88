/*
 * Holds the alert list and one-shot event streams for the all-alerts screen. It also records which
 * alerts have scrolled into view, so each is reported only once through dismissEvents. The fields
 * items, refreshes, dismissals and clicks are the same objects as their source fields, so either
 * name reaches the same observers.
 */
package app.feed.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.ValueSupplier
import au.com.valdevan.features.feed.AllAlertsViewModel

class AlertsListViewModel : ViewModel() {

    val itemsSource = MutableLiveData<List<AllAlertsListItem>>(emptyList())
    val items = itemsSource
    val selectEvents = SingleEventLiveData<Any?>()
    val refreshEvents = SingleEventLiveData<Any?>()
    val refreshes = refreshEvents
    val dismissEvents = SingleEventLiveData<Any?>()
    val dismissals = dismissEvents
    val clickEvents = SingleEventLiveData<Any?>()
    val clicks = clickEvents

    val descriptionItems: ArrayList<Any> = ArrayList()
    val defaultState by lazy(ValueSupplier(24))

    /** Sends each alert between the visible bounds as a dismiss event once. */
    fun onAlertVisible(first: Int?, last: Int?) {
        // -1 is RecyclerView's no-position value, given when nothing is visible; with either bound
        // missing, nothing is reported.
        if (first == null || last == null || first == -1 || last == -1) return
        // The range is inclusive: first 2 and last 4 check indices 2, 3 and 4. getOrNull skips
        // indices past the end, and a null or empty list yields nothing.
        for (i in first..last) {
            val item = items.value?.getOrNull(i)
            // Alerts already sent are matched by equals, so scrolling back over an alert does not
            // send it again; nothing in this class removes entries.
            if (item is AllAlertsViewModel.AllAlertsItems.AlertItem && !descriptionItems.contains(item)) {
                descriptionItems.add(item)
                dismissEvents.value = item
            }
        }
    }
}
