package app.benefits.viewholder

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.benefits.RemainingBenefitsRepository
import app.benefits.header.LoadState
import app.benefits.header.RetryViewModel
import app.claim.FunctionObserver
import app.config.AccountIdResolver
import app.config.CapabilityProvider
import app.config.RetryConfigReader
import app.cover.CoverDefaults
import app.coverlist.BenefitScreenData
import app.priterix.AppDataManager
import app.priterix.PolicyRepository
import app.model.card.AccountItem
import app.resource.AndroidResources
import app.support3.WaitingItem
import app.ui.SingleEventLiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Loads member items through RetryViewModel's retry mechanism and tracks which account is
 * selected; the items list and the selected item are kept separately from the memberItems
 * LiveData.
 */
class CoverViewModel(
    private val myCoverRepo: PolicyRepository,
    val benefitRepo: RemainingBenefitsRepository,
    val appRepo: AppDataManager,
    val preferences: SharedPreferences,
    private val capabilityProvider: CapabilityProvider,
    val userDataProvider: AccountIdResolver,
    androidResource: AndroidResources,
    retryConfigProvider: RetryConfigReader
) : RetryViewModel(androidResource, retryConfigProvider) {

    private val defaults = CoverDefaults

    /**
     *  Holds the current state
     */
    val stateLiveData = MutableLiveData(LoadState.READY)
    val stateSource: LiveData<LoadState> = stateLiveData
    val errorSource: LiveData<LoadState> = stateLiveData
    val headerState: LiveData<LoadState> = stateLiveData
    val capabilityRepository get() = capabilityProvider

    /**
     *  The current screen data
     */
    private val items = ArrayList<AccountItem>()
    val accountItems get() = items
    val coverRepo get() = myCoverRepo

    /** The row between the benefits whose waiting period is served and the others. */
    val dispatcher = WaitingItem

    private val selectionEventSource = SingleEventLiveData<AccountItem?>()
    val selectionEvent: LiveData<AccountItem?> = selectionEventSource
    var selectedItem: AccountItem? = null

    val refreshEvent = SingleEventLiveData<Unit>()

    val itemsLiveData = MutableLiveData<List<Any>>()
    val memberItems: LiveData<List<Any>> = itemsLiveData

    var plansLiveData: MediatorLiveData<Any?>? = null
    val titleLiveData = state.map { androidResource.getString(events.titleRes) }

    val subtitleLiveData = state.map { it ?: androidResource.getString(events.subtitleRes) }

    val showDialogEvent = SingleEventLiveData<Any?>()
    val dialogEvent: LiveData<Any?> = showDialogEvent

    /**
     *  Fired with no value when loading fails
     */
    val errorEvent = SingleEventLiveData<Unit?>()
    val errorLiveData: LiveData<Unit?> = errorEvent

    val retryEvent = SingleEventLiveData<Boolean>()

    val mergedLiveData = stateSource.map { it == LoadState.LOADING }
    val combinedLiveData = MediatorLiveData<Any?>()

    /** The progress bar source the screen adds to combinedLiveData, swapped on each view. */
    var showLinearProgressBarSource: LiveData<Boolean>? = null

    /** The benefits_fragment binding's names: the list's enabled state is combinedLiveData, the error box's copy events;
     *  the error box's and the access header's shown states are set by nothing (the screen's observers show the box). */
    @JvmField val combined = combinedLiveData
    @JvmField val errorCopy = events
    @JvmField val activeConnection = MutableLiveData<Boolean>()
    @JvmField val errorConnection = MutableLiveData<Boolean>()

    init {
        combinedLiveData.addSource(mergedLiveData, FunctionObserver(28) { combinedLiveData.value = it as Boolean && showLinearProgressBarSource?.value == false })
        retryEvent.value = null
    }

    fun refresh(isUserInitiated: Boolean = false, callback: BenefitScreenData? = null) {
        // Reloads only when nothing has been shown yet or the user asked for it, so a plain
        // refresh after a successful load does nothing.
        if (memberItems.value.isNullOrEmpty() || isUserInitiated) {
            val callbackHolder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            callbackHolder.element = callback
            launchRetry(
                block = LoadMembersCoroutine(
                    this, callbackHolder, callback, false
                ),
                counter = MemberFlowCallback(this, 0),
                onFailure = RefreshErrorHandler(viewModel = this)
            )
        }
    }

    /**
     *  Ignores a cancellation while a 403 is shown; otherwise clears the items and moves to an error state.
     */
    fun handleError(e: Exception) {
        if (!(stateSource.value == LoadState.ERROR_403 && e is CancellationException)) {
            // postValue applies on a later main-thread pass, so observers may see the new state
            // below before the list empties.
            itemsLiveData.postValue(emptyList())
            // ERROR_403 is kept apart from ERROR; the cancellation check above depends on this to
            // tell that a 403 is on screen.
            stateLiveData.value = if (e is retrofit2.HttpException && e.code() == 403) {
                LoadState.ERROR_403
            } else {
                LoadState.ERROR
            }
            // The state and this event are set with value, which LiveData only allows on the main
            // thread, so handleError must run there.
            errorEvent.value = null
        }
    }

    companion object {

        const val STATE_IDLE = 0

    }

    /**
     * position must index into items, or this throws. Every item sharing the chosen accountId
     * becomes active and all others inactive; members are then refreshed in viewModelScope and the
     * chosen accountId is returned.
     */
    fun selectItem(position: Int): String {
        val item = items[position]
        items.forEach {
            it.isActive = item.accountId == it.accountId
        }
        selectedItem = item
        viewModelScope.launch(block = RefreshMembersCoroutine(this))
        return item.accountId
    }

    /** Offers the loaded members to choose from (dialogEvent) and reports the offer (selectionEvent). */
    fun showMemberSelectionDialog() {
        showDialogEvent.value = ArrayList(items)
        selectionEventSource.value = selectedItem
    }
}
