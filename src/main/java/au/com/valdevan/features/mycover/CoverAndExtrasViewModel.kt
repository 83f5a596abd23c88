/*
 * Holds the state of the cover and extras screen. At construction it decides from the member
 * repository whether the member has private cover, sets the title from that and restores the
 * selected tab from SavedStateHandle. load runs the cover loader and, for private cover, the
 * benefit loader in parallel on the IO dispatcher, waits for both, then publishes their results.
 * Many exposed LiveData are mapped from _screenDataLive or coverState, and the toolbar fields
 * mirror them. The isLoaded flag lets only the first load call run.
 */
package au.com.valdevan.features.mycover

import androidx.annotation.Keep
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import app.benefits.RemainingBenefitsRepository
import app.benefits.header.LoadState
import app.benefits.viewholder.BenefitsPageState
import app.config.RetryConfigReader
import app.coverlist.BenefitScreenData
import app.coverlist.CoverFilterFunction
import app.coverlist.CoverScreenData
import app.coverlist.BenefitScreenLoader
import app.coverlist.CoverContentLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui2.launchSafely
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.benefits.header.RetryViewModel
import app.priterix.PolicyRepository
import app.priterix.MemberRepository as UserContactDataRepository
import app.resource.AndroidResources
import app.editmember.StateMapper

@HiltViewModel
class CoverAndExtrasViewModel @Inject constructor(val savedStateHandle: SavedStateHandle,
        val userDataRepo: UserContactDataRepository,
        val repo: PolicyRepository,
        val benefitRepo: RemainingBenefitsRepository,
        androidResource: AndroidResources,
        private val ioDispatcher: CoroutineDispatcher,
        retryConfigProvider: RetryConfigReader
) : RetryViewModel(androidResource, retryConfigProvider) {

    val isPrivateCover = MutableLiveData<Boolean>()

    private val _tabStateLive = MutableLiveData(TabState.Transparent)
    /**
     * Exposes the mutable instance itself, so observers can also set the tab state.
     */
    val tabStateLive = _tabStateLive

    /**
     * Carries the LoadState values posted by load; the title and loading LiveData are mapped from
     * it.
     */
    private val _screenDataLive = MutableLiveData<Any>()
    val screenTitleLive = _screenDataLive.map(StateMapper(2))
    val isLoading = _screenDataLive.map(StateMapper(3))
    val coverState = MutableLiveData<Action?>()

    /**
     * Recomputed whenever load sets coverState.
     */
    val refreshCallback = coverState.map(CoverFilterFunction(this, 0))

    @JvmField
    var selectedTab = TabScreen.Cover

    /** Set to null when the tab of that page is selected again. */
    val coverTabReselected = MutableLiveData<Unit?>()
    /**
     * Follows the same null-on-reselect rule as coverTabReselected, for the extras tab.
     */
    val benefitTabReselected = MutableLiveData<Unit?>()

    val isBenefitVisible = _screenDataLive.map(CoverFilterFunction(this, 1))

    val currentCoverTitle = MutableLiveData<String>()

    private val _coverNumber = MutableLiveData<String?>()
    val coverNumber = _coverNumber
    private val _practitioner = MutableLiveData<String?>()
    val practitioner = _practitioner
    private val _currentCoverContentData = MutableLiveData<CoverScreenData?>()
    val currentCoverContentData = _currentCoverContentData
    private val _currentBenefitContentData = MutableLiveData<BenefitScreenData?>()
    val currentBenefitContentData = _currentBenefitContentData

    // The values that the toolbar's binding (CoverExtrasToolbarBinding) and the app bar read.
    @JvmField
    val toolbarTitle = currentCoverTitle
    @JvmField
    val showTabs = MediatorLiveData<Boolean>().apply { addSource(isBenefitVisible) { value = it as Boolean? } }
    @JvmField
    val loading = MediatorLiveData<Boolean>().apply { addSource(screenTitleLive) { value = it as Boolean? } }
    @JvmField
    val showActionButton = MediatorLiveData<Boolean>().apply { addSource(refreshCallback) { value = it as Boolean? } }
    @JvmField
    val tabState = _tabStateLive

    // Stays true until the first load starts; later loads are skipped.
    var isLoaded = true
    var isAnalyticsNavigatedToBenefit: Boolean = false
    var isAnalyticsNavigatedToCover: Boolean = false

    /** The cover screen's load state; READY once its list and, for private cover, the benefits have loaded. */
    val loadState = MutableLiveData<LoadState>()
    var isCoverLoaded = false
    var isBenefitsLoaded = false

    /** Whether the extras' bottom sheet shows; the extras header toggles it. */
    val bottomSheetDisplayed = MutableLiveData(false)
    /**
     * A null value is treated as false, so the first toggle from the initial false, or from null,
     * gives true, and the next gives false.
     */
    fun toggleBottomSheetDisplay() { bottomSheetDisplayed.value = bottomSheetDisplayed.value != true }

    /** The extras page's state: ERROR once the benefit data came back with an error. */
    val benefits = _currentBenefitContentData.map { if (it?.error != null) BenefitsPageState.ERROR else BenefitsPageState.READY }

    init {
        // Queried once here; load asks the repository again, so the two answers can differ if the
        // repository changes in between.
        val loadedIsPrivateCover = userDataRepo.hasBenefits()
        isPrivateCover.value = loadedIsPrivateCover

        currentCoverTitle.value = if (loadedIsPrivateCover) {
            androidResource.getString(R.string.member_detail_title)
        } else {
            androidResource.getString(R.string.my_cover)
        }
        // Falls back to Cover when nothing is saved and writes the value back, so after init the
        // key is always present in the saved state.
        val titleState = savedStateHandle.get<TabScreen>(CURRENT_SELECTED_TAB_SCREEN_KEY) ?: TabScreen.Cover
        savedStateHandle.set(CURRENT_SELECTED_TAB_SCREEN_KEY, titleState)
        selectedTab = titleState
    }

    /**
     * screenToLoad only decides which loaded result gets its loaded flag set; it does not change
     * which loaders run.
     */
    fun load(screenToLoad: Int?) {
        viewModelScope.launchSafely {
            if (!isLoaded) return@launchSafely

            isLoaded = false
            // LOADING is posted before the loaders start, so the mapped title and loading LiveData
            // update first.
            _screenDataLive.postValue(LoadState.LOADING)

            val coroutines = arrayListOf<Deferred<Any?>>()
            // The cover loader is always added first, so its result is always at index 0 of the
            // awaited list.
            coroutines.add(viewModelScope.async(ioDispatcher) { CoverContentLoader(this@CoverAndExtrasViewModel)() })

            if (userDataRepo.hasBenefits()) {
                // The benefit loader is added only for private cover, so index 1 exists only in
                // that case.
                coroutines.add(viewModelScope.async(ioDispatcher) { BenefitScreenLoader(this@CoverAndExtrasViewModel)() })
            }

            // If either loader throws, awaitAll rethrows and every step below, including posting
            // READY, is skipped.
            val list = coroutines.awaitAll()
            if (list.isEmpty()) return@launchSafely

            val coverResult = list.getOrNull(0)
            if (coverResult != null) {
                // A result of another type becomes null here, and that null is still published as
                // the cover content.
                val coverData = coverResult as? CoverScreenData
                if (coverData != null) {
                    // Takes the first detail link of the bottom float layout; any missing link in
                    // the chain, or an empty list, leaves coverState null.
                    coverState.value = coverData.content?.data?.cover?.sections?.bottomFloat?.layout?.detailLinks?.firstOrNull()
                    // Example: screenToLoad 0 marks the cover loaded and, below, leaves the
                    // benefit unmarked; screenToLoad 1 does the reverse; null marks neither.
                    coverData.loaded = screenToLoad != null && screenToLoad == TabScreen.Cover.screenIndex
                }
                _currentCoverContentData.value = coverData
            }

            // Without private cover the list has one element, so this is null and the benefit
            // content stays unchanged.
            val benefitResult = list.getOrNull(1)
            if (benefitResult != null) {
                val benefitData = benefitResult as? BenefitScreenData
                if (benefitData != null) {
                    benefitData.loaded = screenToLoad != null && screenToLoad == TabScreen.Benefit.screenIndex
                }
                _currentBenefitContentData.value = benefitData
            }
            // READY is posted only after both content LiveData have been set.
            _screenDataLive.postValue(LoadState.READY)
        }
    }

    companion object {
        /**
         * The saved-state key under which the selected tab survives process death.
         */
        private const val CURRENT_SELECTED_TAB_SCREEN_KEY = "current_selected_tab_screen_key"
    }

    @Keep
    enum class TabState {
        /**
         * The starting value of _tabStateLive.
         */
        Transparent,
        Elevated
    }

    /**
     * screenIndex must match the pager positions: the fragment titles position 0 as cover, and
     * destinationKey is compared with these indices.
     */
    enum class TabScreen(val screenIndex: Int) {
        Cover(0),
        Benefit(1)
    }
}
