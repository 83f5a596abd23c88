/*
 * Holds the state of one inbox message screen: loadState tracks the fetch, messageDetail holds the
 * loaded detail, and searchSuggestions carries attachment events. Derived LiveData map these
 * values through StateMapper. Two MediatorLiveData combine loadState with values derived from the
 * detail through InboxStateObserver, tagged 0 to 3 to tell their sources apart. LoadMessageDetail
 * writes loadState and messageDetail, and loadMessageDetail runs it under the base class's retry
 * logic.
 */
package app.inbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.benefits.header.RetryViewModel
import app.claims.home.ClaimsLandingItemHandler
import app.comms.CommsListFetcher
import app.config.RetryConfigReader
import app.gst.ObserverWrapper
import app.inbox.data.Attachment
import app.inbox.data.Detail
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import app.ui.cards2.StateMapper

class InboxMessageViewModel(
    val inboxRepo: CommsListFetcher,
    androidResource: AndroidResources,
    retryConfigProvider: RetryConfigReader
) : RetryViewModel(androidResource, retryConfigProvider) {

    /**
     * Starts as LOADING, so progress shows before any load is requested.
     */
    val loadState = MutableLiveData(LoadState.LOADING)
    val messageDetail = MutableLiveData<Detail?>(null)
    val searchSuggestions = SingleEventLiveData<Attachment>()

    val suggestions = searchSuggestions
    val isLoading = loadState.map(StateMapper(9))
    val isError = loadState.map(StateMapper(10))
    val detailError = messageDetail.map(StateMapper(11))
    val detailLoading = messageDetail.map(StateMapper(12))

    /**
     * Each mediator recomputes when either source changes, but only while it has an active
     * observer.
     */
    val viewState: LiveData<Boolean?> = MediatorLiveData<Boolean?>().apply {
        addSource(loadState, ObserverWrapper(4, InboxStateObserver(this, this@InboxMessageViewModel, 0)))
        addSource(detailError, ObserverWrapper(4, InboxStateObserver(this, this@InboxMessageViewModel, 1)))
    }

    val uiState: LiveData<LoadState?> = MediatorLiveData<LoadState?>().apply {
        addSource(loadState, ObserverWrapper(4, InboxStateObserver(this, this@InboxMessageViewModel, 2)))
        addSource(detailLoading, ObserverWrapper(4, InboxStateObserver(this, this@InboxMessageViewModel, 3)))
    }

    val retryHandler = ClaimsLandingItemHandler(2, this)

    /**
     * Loads the message detail with retries; when the last attempt fails, loadState becomes ERROR.
     */
    fun loadMessageDetail(messageId: String) {
        // Each attempt creates a fresh LoadMessageDetail. The error lambda runs only after the
        // retries are used up.
        launchRetry({ LoadMessageDetail(this, messageId).load() }, null) { loadState.postValue(LoadState.ERROR) }
    }
}
