package app.feed.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.ValueSupplier

class AlertsListViewModel : ViewModel() {

    /**
     * items starts as an empty list rather than null, so observers always receive a list.
     */
    val itemsSource = MutableLiveData<List<AllAlertsListItem>>(emptyList())
    /**
     * items, refreshes, dismissals and clicks are the same objects as their source fields, not
     * read-only views of them.
     */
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
}
