/*
 * Drives the GST and ABN update screen as a graph of LiveData. Typed ABN text in gstInputSource
 * feeds a distinct, switch-mapped lookup whose state also gives a result message. The radio choice
 * in abnInputSource becomes true, false or null and gates submission, and a submit event
 * switch-maps into the entitlement call. Both coroutines report back through the loading, checking
 * and event sources exposed here. MediatorLiveData instances combine those sources with the lookup
 * state to drive the enabled state and the alerts.
 */
package app.gst

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.common.MediatorCallback
import app.priterix.AbnGstRepository
import app.resource.AndroidResources
import app.ui.BaseState
import app.ui.SingleEventLiveData
import au.com.valdevan.R
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class GstViewModel(
    scope: CoroutineScope?,
    val gstRepo: AbnGstRepository,
    val json: kotlinx.serialization.json.Json,
    val androidResource: AndroidResources,
) : ViewModel() {
    val coroutineScope = scope ?: viewModelScope
    /**
     * With no scope given, work runs on viewModelScope's context plus Dispatchers.IO; a supplied
     * scope's context is used unchanged, because plus binds only to the right side of the elvis
     * operator.
     */
    val coroutineContext = scope?.coroutineContext ?: viewModelScope.coroutineContext
        .plus(Dispatchers.IO)

    val gstInputSource = MutableLiveData<String?>()
    val abnNameSource = MutableLiveData<String?>()
    val abnNameLiveData: LiveData<String?> = abnNameSource

    val abnInputSource = MutableLiveData<Int?>()
    /**
     * Maps the checked radio button id to the entitlement answer: yes gives true and no gives
     * false. Any other id, or null, gives null, which keeps submitLiveData false.
     */
    val abnValidLiveData = abnInputSource.map { when (it) { R.id.gst_entitled_yes -> true; R.id.gst_entitled_no -> false; else -> null } }
    val abnLookupLiveData = gstInputSource
        .distinctUntilChanged()
        .switchMap(FunctionDispatcher(this, 3) as (String?) -> LiveData<BaseState?>)
    val loadingSource = MutableLiveData<Boolean?>(false)
    private val loadingLiveData = loadingSource
    /**
     * True while not loading; a null loading value also counts as not loading.
     */
    val loadingMerged = loadingLiveData.map { it != true }
    val enabledLiveData = MediatorLiveData<Any?>()
        .also {
            it.addSource(abnLookupLiveData, ObserverWrapper(0, MediatorSourceHandler(it, this, 2)))
            it.addSource(abnValidLiveData, ObserverWrapper(0, MediatorSourceHandler(it, this, 3)))
            it.addSource(loadingLiveData, ObserverWrapper(0, MediatorSourceHandler(it, this, 4)))
        }

    val checkingSource = MutableLiveData<Boolean?>(false)
    private val checkingLiveData = checkingSource
    val alertLiveData = checkingLiveData.map { it == true }
    val infoAlert = Alert("0", null, null, androidResource.getString(R.string.home_abn_update_message), AlertType.Info)
    val errorAlert = Alert(
        "0",
        null,
        androidResource.getString(R.string.home_empty_error_title),
        androidResource.getString(R.string.abn_unable_process_text),
        AlertType.Error
    )
    val gstAlertLiveData = gstInputSource.map(FunctionDispatcher(this, 0)).let { debounced ->
        MediatorLiveData<Any?>()
            .also {
                it.addSource(gstInputSource, ObserverWrapper(0, MediatorCallback(23, it)))
                it.addSource(debounced, ObserverWrapper(0, MediatorSourceHandler(this, it, 0)))
                it.addSource(abnLookupLiveData, ObserverWrapper(0, MediatorSourceHandler(this, it, 1)))
            }
    }

    val submitLiveData = abnValidLiveData.map { it != null }
    val submitEvent = SingleEventLiveData<Unit?>()
    val dismissLiveData = submitEvent.switchMap(FunctionDispatcher(this, 1) as (Unit?) -> LiveData<BaseState?>)

    val _successEvent = SingleEventLiveData<Unit?>()
    val navigateEvent: LiveData<Unit?> = _successEvent

    val _contactEvent = SingleEventLiveData<AbnEvent?>()
    val errorEventAlias: LiveData<AbnEvent?> = _contactEvent

    val resultLiveData = abnLookupLiveData.map(FunctionDispatcher(this, 2))

    var submitPending = false

    /**
     * For example, isSubmitEnabled(false, false, false) is true, because a "no" choice needs
     * nothing more. isSubmitEnabled(false, true, false) stays false until com is true.
     */
    companion object {

        /**
         * Enabled only while nothing is loading and a choice was made; a positive choice also needs [com].
         */
        fun isSubmitEnabled(
            com: Boolean,
            isValid: Boolean?,
            isLoading: Boolean
        ) = !isLoading && isValid != null && (!isValid || isValid && com)

    }

}
