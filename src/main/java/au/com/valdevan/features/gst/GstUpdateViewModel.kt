/*
 * Drives a GST update form where the user enters an ABN and picks a yes/no radio answer. Distinct
 * ABN inputs flow through switchMap into a repository lookup on ioContext, and a separate delayed
 * copy of the input feeds validation. MediatorLiveData fields recompute validation and submit
 * enablement whenever the input, lookup result, radio choice or loading flag changes. Each
 * submitTrigger event sends the ABN and answer as they stand at that moment.
 */
package au.com.valdevan.features.gst

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import au.com.valdevan.R
import au.com.valdevan.common.network.NetworkError
import au.com.valdevan.domain.model.AbnInfoResponse
import d.a.a.x.DialogUtils.AlertConfig
import d.a.a.x.getCoroutineScope
import app.resource.AndroidResources as AndroidResource
import d.a.a.x.z.DebounceMediator
import app.ui.SingleEventLiveData as EventLiveData
import d.a.a.x.z.RepoResult
import d.a.a.z.a.GstRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class GstUpdateViewModel(
    private val injectedScope: CoroutineScope?,
    private val gstRepo: GstRepository,
    private val androidResource: AndroidResource
) : ViewModel() {

    val liveDataScope: CoroutineScope = getCoroutineScope(injectedScope)
    /**
     * An injected scope's context is used unchanged; without one, work runs on Dispatchers.IO
     * inside viewModelScope.
     */
    val ioContext: CoroutineContext = injectedScope?.coroutineContext ?: viewModelScope.coroutineContext + Dispatchers.IO

    val abnInput: MutableLiveData<String> = MutableLiveData()
    private val abnFormatted: MutableLiveData<String> = MutableLiveData()
    val abn: LiveData<String> = abnFormatted

    var radioSelection = MutableLiveData<Int>()

    /**
     * Maps radio button ids to an answer; any other id yields null, which isSubmitEnabled treats
     * as no answer.
     */
    val radioResult: LiveData<Boolean?> = radioSelection.map { value ->
        when (value) {
            R.id.responseYes -> true
            R.id.responseNo -> false
            else -> null
        }
    }

    /**
     * Repeating the same text does not start another lookup.
     */
    private val abnInputMediator: LiveData<String> = abnInput.distinctUntilChanged()

    /**
     * switchMap drops the previous inner liveData when the input changes, so only the latest ABN's
     * lookup result is emitted.
     */
    val abnInfo: LiveData<RepoResult<AbnInfoResponse, NetworkError>> =
        abnInputMediator.switchMap({ input ->
            liveData(ioContext) {
                emit(gstRepo.getAbnInfo(input))
            }
        })

    val loadingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loadingState
    val isNotLoading: LiveData<Boolean> = isLoading.map { !it }

    val gstVisibleSource = MutableLiveData(false)
    val gstVisible: LiveData<Boolean> = gstVisibleSource
    val isGstHidden: LiveData<Boolean> = gstVisible.map { !it }

    val informationMessage = androidResource.getString(R.string.gst_registration_information_alert_message)

    val errorAlert = AlertConfig(
        null,
        actionListener = {},
        title = androidResource.getString(R.string.gst_registration_error_alert_title),
        message = androidResource.getString(R.string.gst_registration_error_alert_message)
    )

    /**
     * The Ref gives DebounceMediator a mutable job slot that starts as null; the delay passed in
     * is 2000 ms.
     */
    val debouncedAbnSource = MediatorLiveData<String>().apply {
        val debounceJob = Ref.ObjectRef<Job?>()
        debounceJob.element = null
        val debouncedAbn = DebounceMediator(
            debounceJob,
            this,
            abnInput,
            abnInput,
            liveDataScope,
            TimeUnit.SECONDS.toMillis(2)
        )
        addSource(abnInput, debouncedAbn)
    }
    /**
     * Mapping to Unit means observers learn only that the delayed input fired, not its value.
     */
    val debouncedAbn = debouncedAbnSource.map { }

    /**
     * Every edit resets this to false. When the delayed input fires and no lookup result exists
     * yet, it becomes true unless the text is exactly 11 characters. For example, "1234" gives
     * true and an 11-character entry gives false. A lookup Error also sets it true, while other
     * results leave it unchanged.
     */
    val validationState : LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(abnInput) { value = false } // hide on every change
        addSource(debouncedAbn) {
            if (abnInfo.value == null) {
                value = (abnInput.value ?: "").length != 11
            }
        }
        addSource(abnInfo) {
            if (it is RepoResult.Error) {
                value = true
            }
        }
    }

    val radioSelected = radioResult.map { it }

    /**
     * Each source passes its own fresh value and reads the current values of the other two, so any
     * one change recomputes the flag.
     */
    val submitEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(abnInfo) {
            value = isSubmitEnabled(it is RepoResult.Loading, radioResult.value, loadingState.value ?: false)
        }
        addSource(radioResult) {
            value = isSubmitEnabled(abnInfo.value is RepoResult.Loading, it, loadingState.value ?: false)
        }
        addSource(loadingState) {
            value = isSubmitEnabled(abnInfo.value is RepoResult.Loading, radioResult.value, it ?: false)
        }
    }

    val submitTrigger = EventLiveData<Unit>()
    /**
     * Each trigger starts a new submit with the ABN, or an empty string if none, and an answer
     * that is true only for the Yes button.
     */
    val submitResult: LiveData<RepoResult<Unit, NetworkError>> =
        submitTrigger.switchMap {
            liveData(ioContext) {
                emit(gstRepo.submitGst(abnInput.value ?: "", radioResult.value == true))
            }
        }
    val resetTrigger = EventLiveData<Unit>()
    val reset: LiveData<Unit> = resetTrigger
    val stateSource = EventLiveData<GstUpdateState>()
    val state: LiveData<GstUpdateState> = stateSource

    sealed class GstUpdateState {
        object BlankState: GstUpdateState()
        object IdleState: GstUpdateState()
        object CompleteState: GstUpdateState()
    }

    val keyboardShowingSource = MutableLiveData(false)
    val keyboardShowing: LiveData<Boolean> = keyboardShowingSource
    val isKeyboardHidden: LiveData<Boolean> = keyboardShowing.map { !it }

    /**
     * Chooses the blank-ABN message only for a lookup Error; success, loading or no result all
     * give the digits message.
     */
    val abnErrorStringId = abnInfo.map {
        when (it) {
            is RepoResult.Error -> R.string.gst_registration_blank_error_abn
            else -> R.string.appError_enter_abn_digits
        }
    }

    private var submitted: Boolean = false

    /**
     * Page loading disables submit before anything else is checked, then a missing answer disables
     * it. A No answer enables submit.
     */
    private fun isSubmitEnabled(abnLoading: Boolean, radioChecked: Boolean?, pageLoading: Boolean): Boolean {
        return when {
            pageLoading -> false
            radioChecked == null -> false
            radioChecked -> abnLoading
            else -> true
        }
    }
}
