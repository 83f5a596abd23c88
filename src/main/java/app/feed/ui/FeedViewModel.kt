/*
 * Builds the list of items that a feed screen renders from feed data fetched through the
 * repository, and publishes it as LiveData together with the view state, greeting, search bar and
 * one-shot events. refresh fetches through launchRetry. On success applyFeedData turns each known
 * section into header, card, carousel, tile, alert and footnote items, and on failure
 * handleLoadError either keeps the current list or clears it and shows the error state. Dynamic
 * sections start as placeholder lists that loadDynamicSection later fills or removes. The update
 * and dismissal methods edit the posted list in place and describe each edit through listChanges
 * or scrollToIndex. Jobs launched here are collected in jobs and cancelled in onCleared.
 */
package app.feed.ui

import app.R
import app.ui2.CoroutineLauncher
import app.ui.SingleEventLiveData
import app.priterix.DigitalFeedRepository
import app.benefits.RemainingBenefitsRepository
import app.auth.flow.Feature
import app.auth.flow.FeatureFlagStore
import app.resource.AndroidResources
import app.config.CapabilityProvider
import app.config.RetryConfigReader
import app.benefits.header.AnalyticsTracker
import app.benefits.header.RetryViewModel
import app.benefits.header.LoadState
import app.benefits.header.PlaceholderClaim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.DynamicSectionType
import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.feed.AlertComponent
import au.com.valdevan.domain.model.feed.BaseCard
import au.com.valdevan.domain.model.feed.CarouselComponent
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.mapToAlert
import au.com.valdevan.domain.model.feed.mapToCardOrNull
import au.com.valdevan.domain.model.feed.mapToTile
import au.com.valdevan.domain.model.feed.FeedHeader
import au.com.valdevan.domain.model.feed.FeedType
import au.com.valdevan.domain.model.feed.FootnoteComponent
import au.com.valdevan.domain.model.feed.Greeting
import au.com.valdevan.domain.model.feed.GreetingContent
import au.com.valdevan.domain.model.feed.SearchBar
import au.com.valdevan.domain.model.feed.TitleBodyComponent
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.benefits.ui.model.UnknownBenefit

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import timber.log.Timber

/**
 * Extends RetryViewModel: refresh runs through its launchRetry, and loadingState re-exposes its
 * state. androidResource and retryConfigProvider are only passed to it, and the androidResource
 * used in the methods below is the superclass's.
 */
class FeedViewModel(
    private val feedRepo: DigitalFeedRepository,
    private val benefitRepo: RemainingBenefitsRepository,
    private val featureToggles: FeatureFlagStore,
    val feedType: FeedType,
    val feedKey: String?,
    androidResource: AndroidResources,
    val capabilityProvider: CapabilityProvider,
    private val analytics: AnalyticsTracker,
    retryConfigProvider: RetryConfigReader
) : RetryViewModel(androidResource, retryConfigProvider) {

    @Volatile
    var cachedFeed: FeedApiContent.Data? = null
    /**
     * Cleared, together with the repository cache, when the error path drops the content.
     */
    @Volatile
    private var fallbackFeed: FeedApiContent.Data? = null
    /**
     * Link for the ExtraUsage dynamic section, stored by applyFeedData when it meets that section.
     * While it is null, loadDynamicSection does nothing for that type and the placeholders stay.
     */
    private var extraUsageLink: String? = null
    /**
     * Link for the RecentClaims dynamic section, handled the same way as extraUsageLink.
     */
    private var recentClaimsLink: String? = null
    /**
     * 3 seconds as milliseconds (3000). loadSearchSuggestions waits this long before showing each
     * suggestion.
     */
    val loadingTimeoutMillis = TimeUnit.SECONDS.toMillis(3)

    /**
     * setViewState fires this with null whenever the view state actually changes.
     */
    private val mutableRefreshEvent = SingleEventLiveData<Unit>()
    val refreshEvent: LiveData<Unit> = mutableRefreshEvent

    /**
     * The rendered items. updateBenefitsHorizontal, updateClaimsHorizontal, removeDismissedCard
     * and removeCardAt edit this same list instance in place and announce the edit, rather than
     * posting a new list. It is null after an error that drops the content.
     */
    private val mutableItems = MutableLiveData<MutableList<ExpandableItem>?>()
    val items: LiveData<MutableList<ExpandableItem>?> = mutableItems
    val sectionCache = mutableMapOf<String, Any?>()

    /**
     * The carousels' saved scroll states by adapter position; kept here so they outlive the views.
     */
    val sections = LinkedHashMap<Int, android.os.Parcelable>()

    /**
     * The loading skeleton from showLoadingState, kept apart from items so that the real list is
     * not overwritten while loading.
     */
    private val mutableLoadingItems = MutableLiveData<List<ExpandableItem>?>()
    val loadingItems: LiveData<List<ExpandableItem>?> = mutableLoadingItems

    /**
     * The greeting header's content. isLoading = true shows the header as loading, and a value
     * with isLoading = false ends that state.
     */
    private val mutableGreeting = MutableLiveData<GreetingContent?>()
    val greeting: LiveData<GreetingContent?> = mutableGreeting

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * Written only through setViewState, so each change also fires refreshEvent; the four boolean
     * streams below are read from it.
     */
    private val mutableViewState = MutableLiveData<LoadState>()

    // Derived boolean states from mutableViewState to keep only one source of truth
    val isReadyState: LiveData<Boolean> =
        mutableViewState.map { it == LoadState.READY }
    val isLoadingState: LiveData<Boolean> =
        mutableViewState.map { it == LoadState.LOADING }
    val isErrorState: LiveData<Boolean> =
        mutableViewState.map { it == LoadState.ERROR }
    val isEmptyState: LiveData<Boolean> =
        mutableViewState.map { it == LoadState.EMPTY }

    /**
     * Ids of all content in the known sections, joined with ", ", emitted once per applyFeedData;
     * sections with ids [a, b] and [c] give "a, b, c".
     */
    private val mutableContentIds = SingleEventLiveData<String>()
    val contentIds: LiveData<String> = mutableContentIds

    /**
     * Each FeedItem is emitted at most once until seenCardIds is cleared by the next
     * applyFeedData.
     */
    private val mutableImpressions = SingleEventLiveData<FeedItem>()
    val impressions: LiveData<FeedItem> = mutableImpressions

    /**
     * Pairs the item that owns the triggered action with the action. The item is null when the
     * action belongs to a tile.
     */
    private val mutableActionEvents = SingleEventLiveData<Pair<ExpandableItem?, ActionV2>>()
    val actionEvents: LiveData<Pair<ExpandableItem?, ActionV2>> = mutableActionEvents

    private val mutableAlerts = MutableLiveData<List<Alert>?>()
    val alerts: LiveData<List<Alert>?> = mutableAlerts

    /**
     * Computed once at construction. It is true when fewer than two of the five capability entries
     * are non-null, or when the provider returns no capabilities. With only homeScreen and claims
     * set the count is 2, which gives false; with only homeScreen the count is 1, which gives
     * true.
     */
    val hasFewCapabilities: Boolean =
        capabilityProvider.getCapabilities()?.let { capabilities ->
            listOf(
                capabilities.homeScreen,
                capabilities.healthScreen,
                capabilities.claims,
                capabilities.cover,
                capabilities.rewards
            ).count { it != null } < 2
        } ?: true

    private val mutableNavigation = SingleEventLiveData<Unit?>()
    val navigation: LiveData<Unit?> = mutableNavigation

    /**
     * Public and mutable. applyFeedData, showLoadingState and handleLoadError replace it, and the
     * suggestion rotation copies it with a new description.
     */
    val mutableSearchBar = MutableLiveData<SearchBar?>()
    val searchBar: LiveData<SearchBar?> = mutableSearchBar

    /**
     * Fired when the list scrolls and when applied data carries a search bar.
     */
    private val mutableSearchReset = SingleEventLiveData<Unit?>()
    val searchReset: LiveData<Unit?> = mutableSearchReset

    /** The home screen's bottom-menu picks, by item id (HomeFragment). */
    val bottomMenuEvents = SingleEventLiveData<android.view.MenuItem>()
    /** Feed actions whose link the home screen opens in its navigation, plain or with a token. */
    val deepLinkEvents = SingleEventLiveData<ActionV2>()
    val deepLinkEventsWithToken = SingleEventLiveData<ActionV2>()

    /** A scroll of the feed list resets the search bar. */
    fun scrollOutside() {
        // Only the emission matters, so the value is null.
        mutableSearchReset.value = null
    }

    /**
     * Holds FeedItem objects themselves, not ids, so deduplication depends on FeedItem equality.
     * applyFeedData clears it.
     */
    val seenCardIds = hashSetOf<FeedItem>()

    var pendingCard: BaseCard? = null
    var pendingAction: ActionV2? = null
    /**
     * Jobs launched for dynamic sections and search suggestions, cancelled and cleared in
     * onCleared. A replaced suggestion job is removed first.
     */
    val jobs = arrayListOf<Job>()

    /**
     * Carries either a DataChange or a DismissCardFromCarousel that describes an in-place edit to
     * items, so that the adapter can update only the affected range.
     */
    private val mutableListChanges =
        SingleEventLiveData<Any>()
    val listChanges: LiveData<Any> = mutableListChanges

    /**
     * Position of a horizontal list whose contents were just replaced.
     */
    private val mutableScrollToIndex = SingleEventLiveData<Int?>()
    val scrollToIndex: LiveData<Int?> = mutableScrollToIndex

    val mutableCardRemoved = SingleEventLiveData<Unit?>()
    val cardRemoved: LiveData<Unit?> = mutableCardRemoved

    // The streams that the feed screen observes besides the ones above.
    /** True while the feed loads: the screen shows its status bar scrim. */
    val isRefreshing: LiveData<Boolean> = isLoadingState
    /** True once the greeting header has its content, which ends a pull to refresh. */
    val headerContent: LiveData<Boolean> = greeting.map { it?.isLoading == false }
    /** The retry state's text (the countdown between tries, the loading error after the last), which the error view's summary text shows. */
    val loadingState: LiveData<String?> = state
    /** The position of a card whose nested list's visible cards are to be reported. */
    val snackbarEvent = SingleEventLiveData<Int?>()
    /** Newer feed content, offered through the new-content pill. */
    val promptState = SingleEventLiveData<FeedApiContent.Data?>()

    private val mutableHasSeenWelcomeScreen = MutableLiveData<Boolean>()
    /** Whether the member has seen the welcome screen; the header's action sets it back to false. */
    val hasSeenWelcomeScreen: LiveData<Boolean> = mutableHasSeenWelcomeScreen

    fun setHasSeenWelcomeScreen(seen: Boolean) {
        mutableHasSeenWelcomeScreen.value = seen
    }

    /**
     * Lazy, so the flag is read at the first load error and then fixed. It is true only when the
     * flag's variant equals "B"; a missing flag or variant gives false.
     */
    val keepContentOnError = lazy {
        featureToggles.getFlag(Feature.ReduceContentRerenderOnError)?.variant?.equals("B") ?: false
    }

    /**
     * Maps each home screen card class to its layout, with variable id 0. itemBinders delegates to
     * it, so each card layout is declared in one place.
     */
    val cardBinders: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // Home screen card layouts
        map(ImageGradientItem::class.java, 0, R.layout.item_card_gradient_image_middle_content_top)
        map(ImageBottomItem::class.java, 0, R.layout.item_card_image_middle)
        map(ImageTopItem::class.java, 0, R.layout.item_card_image_middle_content_bottom)
        map(TextItem::class.java, 0, R.layout.item_card_text)
        map(IllustrationItem::class.java, 0, R.layout.item_card_illustration_middle_content_top)
    }

    /**
     * Binding for the main feed list. Card classes forward to cardBinders, and component and
     * header classes map straight to their layouts.
     */
    val itemBinders: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // feed header
        map(HeroIllustrationItem::class.java, 0, R.layout.item_feed_header_with_illustration)

        // feed cards - map to delegate functions
        map(ImageGradientItem::class.java) { itemBinding, position, item ->
            cardBinders.onItemBind(itemBinding, position, item)
        }
        map(ImageBottomItem::class.java) { itemBinding, position, item ->
            cardBinders.onItemBind(itemBinding, position, item)
        }
        map(ImageTopItem::class.java) { itemBinding, position, item ->
            cardBinders.onItemBind(itemBinding, position, item)
        }
        map(IllustrationItem::class.java) { itemBinding, position, item ->
            cardBinders.onItemBind(itemBinding, position, item)
        }
        map(TextItem::class.java) { itemBinding, position, item ->
            cardBinders.onItemBind(itemBinding, position, item)
        }

        // components
        map(AlertItem::class.java, 0, R.layout.item_feed_alert)
        map(CardTileHorizontalList::class.java, 0, R.layout.item_card_tile_horizontal_list)
        map(CardTileClaimsHorizontalList::class.java, 0, R.layout.item_card_tile_claim_horizontal_list)
        map(TitleBodyItem::class.java, 0, R.layout.item_feed_text)
        map(FootnoteItem::class.java, 0, R.layout.item_feed_footnote)
        map(LoadingPlaceholder::class.java, 0, R.layout.item_feed_loading_placeholder)
        map(CarouselList::class.java, 0, R.layout.item_feed_carousel_list)
        map(TileComponent::class.java, 0, R.layout.item_feed_tile_list)
        map(OutlinedButtonComponent::class.java, 0, R.layout.item_feed_tile_button)
    }

    /** Promo components */
    val promoBinders: OnItemBindClass<Any> = OnItemBindClass<Any>().apply {
        // Tiles inside a TileComponent are bound to the single tile layout.
        map(TileItem::class.java, 0, R.layout.item_feed_tile)
    }

    /**
     * Fires refreshEvent only when the state differs from the current one, and before storing it,
     * so repeated READY calls fire nothing.
     */
    @Synchronized
    fun setViewState(value: LoadState) {
        if (mutableViewState.value != value) {
            mutableRefreshEvent.value = null
        }

        mutableViewState.value = value
    }

    /**
     * Cancels every collected job, then empties the list.
     */
    override fun onCleared() {
        jobs.forEach { it.cancel() }.also { jobs.clear() }
    }

    /**
     * Starts the fetch for one dynamic section. On success the results replace the placeholders.
     * On failure an empty list is passed, which removes the section and its title.
     */
    fun loadDynamicSection(dynamicSectionType: DynamicSectionType) {
        when (dynamicSectionType) {
            DynamicSectionType.ExtraUsage -> {
                // If getRemainingBenefits returns null, no update is made and the placeholders
                // stay.
                extraUsageLink?.let { link ->
                    jobs += CoroutineLauncher.launch(
                        scope = viewModelScope,
                        error = { updateBenefitsHorizontal(emptyList()) },
                        block = { benefitRepo.getRemainingBenefits(link)?.let { updateBenefitsHorizontal(it.map { item -> item.toBenefitItem() }) } }
                    )
                }
            }
            DynamicSectionType.RecentClaims -> {
                // The claims fetched from recentClaimsLink are mapped to claim items; an empty
                // result removes the section.
                recentClaimsLink?.let { link ->
                    jobs += CoroutineLauncher.launch(
                        scope = viewModelScope,
                        error = { updateClaimsHorizontal(emptyList()) },
                        block = { updateClaimsHorizontal(feedRepo.getRecentClaims(link).map { it.toClaimItem() }) }
                    )
                }
            }
        }
    }

    /**
     * Shows a single placeholder in the section while it reloads, then starts the same fetch as
     * loadDynamicSection.
     */
    fun reloadDynamicSection(dynamicSectionType: DynamicSectionType) {
        when (dynamicSectionType) {
            DynamicSectionType.ExtraUsage -> updateBenefitsHorizontal(listOf(UnknownBenefit))
            DynamicSectionType.RecentClaims -> updateClaimsHorizontal(listOf(PlaceholderClaim))
        }
        loadDynamicSection(dynamicSectionType)
    }

    /**
     * Handles a failed load in one of two ways. The current list is kept and READY shown only when
     * the keep-content flag is on, the list has items and showLogin is false. Otherwise the
     * content is dropped and the ERROR state is shown.
     */
    fun handleLoadError(error: Exception, showLogin: Boolean) {
        // The cached feed is cleared in both branches.
        cachedFeed = null
        Timber.e(error)
        if (keepContentOnError.value && !isListEmpty() && !showLogin) {
            setViewState(LoadState.READY)
        } else {
            // Clears the repository cache on Dispatchers.IO within viewModelScope, without waiting
            // for it.
            CoroutineLauncher.launchCatching(
                scope = viewModelScope,
                context = Dispatchers.IO,
                onError = null, block = { feedRepo.clearCache() }, mask = 0
            )
            fallbackFeed = null
            // A null list makes isListEmpty true, so a second error takes this branch again.
            mutableItems.value = null
            // The greeting ends its loading state with no name or message, and the search bar is
            // hidden.
            mutableGreeting.postValue(GreetingContent(name = null, greetingMessage = null, isLoading = false))
            mutableSearchBar.postValue(
                SearchBar(
                    title = null,
                    description = null,
                    loading = false,
                    switchboardData = null,
                    visible = false
                )
            )
            setViewState(LoadState.ERROR)
        }
    }

    /**
     * True for both a null list and an empty list.
     */
    fun isListEmpty() = mutableItems.value.isNullOrEmpty()

    /**
     * showLogin is also passed as applyFeedData's updateOnlyEmpty. With the default true, a
     * successful fetch updates cachedFeed but leaves a non-empty list untouched, while
     * refresh(false) always rebuilds the list.
     */
    fun refresh(showLogin: Boolean = true) {
        launchRetry(
            block = { feedRepo.getFeed(feedType, feedKey).let { data ->
                cachedFeed = data
                applyFeedData(data, showLogin)
            } }, counter = null,
            onFailure = { handleLoadError(it, showLogin) }
        )
    }

    /**
     * Rebuilds the whole item list from one feed response and posts it, then sets READY. When
     * updateOnlyEmpty is true and items already exist, it returns before changing anything.
     */
    fun applyFeedData(data: FeedApiContent.Data, updateOnlyEmpty: Boolean = false) {
        if (updateOnlyEmpty && !isListEmpty()) {
            return
        }
        // We clear the hashset seen card is when we call APPLY to refresh the page
        seenCardIds.clear()
        // Clearing the viewed positions as well lets cards at the same positions of the new list
        // be reported again.
        viewedCardPositions.clear()
        val ids = data.sections
            .filterNot { it is GenericSection.Unknown }
            .flatMap { section -> section.content?.filterNotNull()?.mapNotNull { it.id }.orEmpty() }
            .joinToString()
        mutableContentIds.postValue(ids)

        val list = arrayListOf<ExpandableItem>()

        // The search bar first shows the first tile's title; loadSearchSuggestions then cycles
        // through all titles.
        data.searchBar?.let {
            loadSearchSuggestions(
                it.tileContentList.extractTitles()
            )
            mutableSearchBar.value = SearchBar(
                title = it.title,
                description = it.tileContentList?.firstOrNull()?.title,
                loading = false,
                switchboardData = data.searchBar,
                visible = true
            )

            // Only reset search bar when the data has it
            mutableSearchReset.value = null
        }

        // Hour 0 to 23 in the device's default time zone.
        val currentHour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]

        mutableGreeting.postValue(
            GreetingContent(
                name = data.memberName,
                greetingMessage = data
                    .greetings
                    ?.filterNotNull()
                    ?.find {
                        // A Late greeting wraps midnight: with start 22 and end 5 it matches hours
                        // 22 to 23 and 0 to 4. Other greetings need start <= hour < end, so start
                        // 5 and end 12 match 5 to 11. The first match wins.
                        if (it.type == Greeting.Type.Late) {
                            currentHour >= it.startTime || currentHour < it.endTime
                        } else {
                            currentHour >= it.startTime &&
                                currentHour < it.endTime
                        }
                    }
                    ?.message,
                isLoading = false
            )
        )

        // Only the Home feed starts with the hero illustration header.
        if (feedType == FeedType.Home) {
            val header = FeedHeader(
                isLoading = false,
                illustrationUrl = data.illustrationUrl,
                backgroundColor = data.backgroundColour
            )
            list += HeroIllustrationItem(feedHeader = header)
        }

        // Unknown sections are skipped, as they were for the content ids.
        data.sections
            .filterNot { it is GenericSection.Unknown }
            .forEachIndexed { index, genericSection ->
                val adapterPosition = index + 1
                // A null or empty colour falls back to "surface".
                val backgroundColour = genericSection.backgroundColour.takeIf { !it.isNullOrEmpty() }
                    ?: "surface"

                val title = genericSection.title
                val description = genericSection.description
                val actionV2 = (genericSection as? GenericSection.DynamicSection)?.action
                // A section header item is added only when the section has a title or a
                // description.
                if (!title.isNullOrEmpty() || !description.isNullOrEmpty()) {
                    // Section Header
                    val aboveSectionWithHeader = !title.isNullOrEmpty()
                    // A header with a title never gets top padding. A description-only header gets
                    // it when the previous item's background differs from this section's.
                    val sectionHeaderHasChangedBackground =
                        if (aboveSectionWithHeader) {
                            false
                        } else {
                            list.lastOrNull().hasDifferentBackground(backgroundColour)
                        }

                    val component = TitleBodyComponent(
                        title = title,
                        body = description,
                        action = actionV2,
                        sectionBackgroundColour = backgroundColour
                    )
                    list += TitleBodyItem(
                        titleBodyComponent = component,
                        showTopPadding = sectionHeaderHasChangedBackground
                    )
                }

                // Evaluated after any header is appended, so it compares against that header when
                // there is one.
                val hasChangedBackgroundColour =
                    list.lastOrNull().hasDifferentBackground(backgroundColour)

                // Each branch either returns one item, which is appended after this when, or
                // appends its items itself and returns null.
                val expandableItem: ExpandableItem? = when (genericSection) {
                    is GenericSection.AlertSection -> {
                        // All non-null alert contents become one AlertItem; empty or missing
                        // content adds nothing.
                        genericSection.content?.filterNotNull()
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { components ->
                                components
                                    .map { it.mapToAlert() }
                                    .let { AlertComponent(it) }
                                    .let { AlertItem(adapterPosition, it) }
                            }
                    }

                    is GenericSection.CardSection -> {
                        // Standard rendering adds each mapped card as its own list item.
                        if (genericSection.renderingType == GenericSection.RenderingType.Standard) {
                            mapCardsFromContent(
                                adapterPosition,
                                genericSection.content?.filterNotNull(),
                                backgroundColour,
                                hasChangedBackgroundColour
                            ).takeIf { !it.isNullOrEmpty() }
                                ?.let(list::addAll)
                            null
                        } else if (genericSection.renderingType == GenericSection.RenderingType.Carousel) {
                            val cards = mapCardsFromContent(
                                adapterPosition,
                                genericSection.content?.filterNotNull(),
                                backgroundColour,
                                hasChangedBackgroundColour
                            )
                            // A carousel with exactly one mapped card is added flat, like a
                            // standard card.
                            if (cards != null && cards.size == 1) {
                                list.addAll(cards)
                                null
                            } else {
                                // Otherwise a non-empty content list is remapped, without padding
                                // or last-item flags, into one CarouselList that scrolls
                                // horizontally.
                                genericSection.content?.filterNotNull()
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { contents ->
                                        val children = contents.mapIndexedNotNull { i, card ->
                                            card.mapToCardOrNull(
                                                contentSection = adapterPosition,
                                                contentOrder = i + 1,
                                                sectionBackgroundColour = backgroundColour
                                            )
                                        }
                                        children
                                            .toMutableList()
                                            .let { CarouselComponent(it, backgroundColour) }
                                            .let {
                                                CarouselList(
                                                    it,
                                                    hasChangedBackgroundColour
                                                )
                                            }
                                    }
                            }
                        } else {
                            // Other rendering types add nothing for this section.
                            null
                        }
                    }

                    is GenericSection.DynamicSection -> {
                        // The footnote divider is shown only when the footnote has non-blank text.
                        val showFootnoteDivider = genericSection.footnote.isNullOrBlank().not()

                        // The section id is compared with each type's string. Any other id adds no
                        // item, although a footnote is still added below.
                        when (genericSection.id) {
                            DynamicSectionType.ExtraUsage.type -> {
                                // The link must be stored before loadDynamicSection runs, because
                                // that method reads the field.
                                extraUsageLink = genericSection.link
                                loadDynamicSection(DynamicSectionType.ExtraUsage)

                                // placeholders until the section has loaded
                                val benefitList = MutableList(10) { UnknownBenefit }
                                // Here only null falls back to "surface"; an empty string is kept,
                                // unlike the section colour computed above.
                                val sectionBackgroundColour = genericSection.backgroundColour ?: "surface"

                                CardTileHorizontalList(
                                    sectionBackgroundColour,
                                    benefitList,
                                    hasChangedBackgroundColour
                                )
                            }

                            DynamicSectionType.RecentClaims.type -> {
                                recentClaimsLink = genericSection.link
                                loadDynamicSection(DynamicSectionType.RecentClaims)

                                // placeholders until the section has loaded
                                val recentClaim = MutableList(10) { PlaceholderClaim }
                                val sectionBackgroundColour = genericSection.backgroundColour ?: "surface"
                                CardTileClaimsHorizontalList(
                                    recentClaim,
                                    sectionBackgroundColour,
                                    hasChangedBackgroundColour,
                                    showFootnoteDivider
                                )
                            }

                            else -> null
                        }
                    }

                    is GenericSection.TileSection -> {
                        // Null contents are dropped, and the remaining tiles are numbered from 1.
                        val promoList = genericSection.content
                            ?.mapNotNull { content -> content?.let { it.mapToTile() } }
                            ?.mapIndexed { i, promoTile ->
                                TileItem(
                                    tile = promoTile,
                                    contentOrder = i + 1
                                )
                            }
                        val component = promoList
                            ?.takeIf { it.isNotEmpty() }
                            ?.let {
                                val sectionBackgroundColour = genericSection.backgroundColour
                                    ?: "surface"
                                TileComponent(
                                    tiles = promoList,
                                    expand = genericSection.expand,
                                    button = OutlinedButtonComponent(
                                        background = sectionBackgroundColour
                                    ),
                                    background = sectionBackgroundColour
                                )
                            }

                        // The tile list and then its button go straight into list, so the branch
                        // yields null.
                        component?.let {
                            list += it
                            it.button?.let(list::add)
                            null
                        }
                    }

                    else -> null
                }

                expandableItem?.let(list::add)

                // A section's footnote always follows that section's items, even when the section
                // added nothing else.
                genericSection.footnote?.let {
                    FootnoteComponent(
                        sectionId = genericSection.id,
                        footnote = it,
                        sectionBackgroundColour = genericSection.backgroundColour
                            ?: "surface"
                    ).let(::FootnoteItem)
                        .let(list::add)
                }
            }

        // The list is posted asynchronously, while READY is set at once.
        mutableItems.postValue(list)
        setViewState(LoadState.READY)
    }

    // region handlers

    fun countMatchingCards(position: Int?) = when (position) {
        // Counts the FeedCards whose lastPosition equals position, and returns 0 for null. Three
        // cards in section 2 give countMatchingCards(2) = 3.
        null -> 0
        else -> mutableItems.value.orEmpty()
            .filterIsInstance<FeedCard>()
            .count { it.lastPosition == position }
    }

    /**
     * Maps a section's contents to cards, or returns null for null or empty contents. Each card
     * gets contentOrder i + 1, and only the last index gets lastItemInSection. showTopPadding is
     * set on the first carousel_initial_display_count cards, and only when the section's
     * background changed; if that integer were 2, indexes 0 and 1 would get it. Contents that do
     * not map are skipped, but they still count toward the indexes.
     */
    fun mapCardsFromContent(
        adapterPosition: Int?,
        contents: List<GenericContent>?,
        backgroundColour: String,
        backgroundColorChange: Boolean
    ): List<ExpandableItem>? {
        return contents?.takeIf { it.isNotEmpty() }?.let {
            mutableListOf<ExpandableItem>().also { feedCards ->
                contents.forEachIndexed { i, baseCard ->
                    val shouldAddLoadMoreCard = (i == contents.size - 1)
                    val isDismissible = backgroundColorChange &&
                        i < androidResource.application.resources.getInteger(R.integer.carousel_initial_display_count)
                    baseCard.mapToCardOrNull(
                        contentSection = adapterPosition,
                        contentOrder = i + 1,
                        sectionBackgroundColour = backgroundColour,
                        showTopPadding = isDismissible,
                        lastItemInSection = shouldAddLoadMoreCard
                    )?.let {
                        feedCards.add(it)
                    }
                }
            }
        }
    }

    /**
     * The running suggestion rotation, which is kept so that the next call can cancel it.
     */
    private var searchTitlesJob: Job? = null

    /**
     * Cancels the previous rotation, then shows each title as the search bar description after a
     * wait of loadingTimeoutMillis. The last title stays shown. A null or empty list starts
     * nothing, and if the search bar value is null the copy leaves it null.
     */
    fun loadSearchSuggestions(suggestions: ArrayList<String>?) {
        searchTitlesJob?.let { it.cancel(); jobs.remove(it) }
        if (!suggestions.isNullOrEmpty()) {
            searchTitlesJob = viewModelScope.launch {
                suggestions.forEach { title ->
                    delay(loadingTimeoutMillis)
                    mutableSearchBar.value = mutableSearchBar.value?.copy(description = title)
                }
            }.also { jobs += it }
        }
    }

    /**
     * Switches to LOADING and shows a loading search bar, a loading greeting and a skeleton list.
     */
    fun showLoadingState() {
        setViewState(LoadState.LOADING)

        mutableSearchBar.value = SearchBar(
            title = null,
            description = null,
            loading = true,
            switchboardData = null,
            visible = true
        )

        mutableGreeting.postValue(GreetingContent(name = null, greetingMessage = null, isLoading = true))

        // The skeleton is a header followed by six placeholders. MyHealth drops the header, which
        // leaves six items.
        mutableLoadingItems.postValue(
            mutableListOf<ExpandableItem>().apply {
                add(HeroIllustrationItem(feedHeader = FeedHeader(isLoading = true)))
                add(LoadingPlaceholder)
                add(LoadingPlaceholder)
                add(LoadingPlaceholder)
                add(LoadingPlaceholder)
                add(LoadingPlaceholder)
                add(LoadingPlaceholder)
            }.apply {
                if (feedType == FeedType.MyHealth) {
                    removeAt(0) // no illustration view
                }
            }
        )
    }

    /**
     * Fills the first CardTileHorizontalList with benefits, or removes it when the list is empty.
     * Nothing happens when there are no items or no such list.
     */
    fun updateBenefitsHorizontal(benefits: List<BenefitItem>) {
        val items = mutableItems.value ?: return
        val helloMemberIndex = items
            .indexOfFirst { it is CardTileHorizontalList }
            .takeIf { it != -1 } ?: return

        // A title directly above the list belongs to its section.
        val title = items.getOrNull(helloMemberIndex - 1) as? TitleBodyItem

        // remove empty components
        if (benefits.isEmpty()) {
            // The list and its title are removed, while a footnote below stays. The change starts
            // at the list's old index, with titleChanged showing whether a title went too.
            items.removeAt(helloMemberIndex)
            title?.let(items::remove)
            mutableListChanges.value = DataChange(
                positionStart = helloMemberIndex,
                itemCount = 1,
                titleChanged = title != null,
                footNoteChanged = false
            )

            return
        }

        (items[helloMemberIndex] as CardTileHorizontalList).benefitItems = benefits
        // The list object is updated in place, so the screen is only told its position.
        mutableScrollToIndex.value = helloMemberIndex
    }

    /**
     * Fills the first CardTileClaimsHorizontalList with claims, or removes it together with its
     * title and any footnote directly below when claims is empty.
     */
    fun updateClaimsHorizontal(claims: List<Any>) {
        val items = mutableItems.value ?: return
        val index = items.indexOfFirst { it is CardTileClaimsHorizontalList }
        val below = items.getOrNull(index + 1)
        val hasFootnoteBelow = below is FootnoteItem

        // There is nothing to update when the feed has no claims section.
        if (index == -1) return

        val title = items.getOrNull(index - 1) as? TitleBodyItem

        // remove empty components
        if (claims.isEmpty()) {
            items.removeAt(index)
            var itemCount = 0
            if (title != null) {
                items.remove(title)
                itemCount = 1
            }
            // a footnote below the section goes with it
            if (below is FootnoteItem) {
                items.remove(below)
                itemCount++
            }
            // itemCount is 0, 1 or 2, depending on whether a title and a footnote were removed
            // along with the list.
            mutableListChanges.value = DataChange(
                positionStart = index,
                itemCount = itemCount,
                titleChanged = title != null,
                footNoteChanged = hasFootnoteBelow
            )
            return
        }

        (items[index] as CardTileClaimsHorizontalList).claimItems = claims
        // Only the position of the updated list is announced.
        mutableScrollToIndex.value = index
    }

    /**
     * Reports impressions for the children from firstChildPosition to lastChildPosition, both
     * included, of the carousel or tile list at parentPosition. A null or NO_POSITION bound
     * reports nothing, and indexes out of range give null, which trackImpression ignores.
     */
    fun trackVisibleCards(
        parentPosition: Int,
        firstChildPosition: Int?,
        lastChildPosition: Int?
    ) {
        if (firstChildPosition == null ||
            lastChildPosition == null ||
            firstChildPosition == NO_POSITION ||
            lastChildPosition == NO_POSITION
        ) {
            return
        }

        val childItem = items.value?.getOrNull(parentPosition) ?: return

        for (i in firstChildPosition..lastChildPosition) {
            when (childItem) {
                is CarouselList -> {
                    // Carousel children that are not FeedItems are cast to null and skipped.
                    trackImpression(childItem.carouselComponent.cards.getOrNull(i) as? FeedItem)
                }
                is TileComponent -> {
                    trackImpression(childItem.tiles.getOrNull(i))
                }
                else -> {}
            }
        }
    }

    /** Positions of the standard content cards already reported as viewed since the last reset. */
    val viewedCardPositions = mutableSetOf<Int>()

    /** Reports the card at [position] once, when it is a standard content card (a FeedItem). */
    fun trackOnStandardContentCardViewed(position: Int) {
        // A carousel or tile list in view reports its position, and the screen tracks the cards it
        // shows (as the compiled list callback does: kind 9 of app.ui3.BoundFunctionAdapter).
        if (items.value?.getOrNull(position).let { it is CarouselList || it is TileComponent }) { snackbarEvent.value = position; return }
        // Positions holding other item types are ignored. Set.add returns false for a position
        // already reported, so each position reports once.
        val feedItem = items.value?.getOrNull(position) as? FeedItem ?: return
        if (viewedCardPositions.add(position)) trackImpression(feedItem)
    }

    /**
     * Synchronized so that checking and adding to seenCardIds happens as one step; a null item is
     * ignored.
     */
    @Synchronized
    fun trackImpression(feedItem: FeedItem?) {
        feedItem?.let {
            if (seenCardIds.add(it)) {
                mutableImpressions.value = it
            }
        }
    }

    /**
     * Finds the owner of an action by scanning items in order and comparing by identity (===), so
     * an equal action from another instance does not match. Only the first match is handled.
     */
    fun handleAction(actionV2: ActionV2) {
        val items = items.value ?: return
        items.forEachIndexed { index, item ->
            if (item is FeedItem && item.secondaryActions.any { it === actionV2 }) {
                mutableActionEvents.value = item to actionV2
                // A standalone card whose action has a dismiss callback is removed from the list;
                // its section neighbours are checked (detachedFromWindow = false).
                if (actionV2.hasDismissCallback) {
                    removeCardAt(index, false)
                }
                return
            }
            if (item is TileComponent && item.tiles.any { it.tile.action === actionV2 }) {
                // Tile actions have no owning item and never remove anything.
                mutableActionEvents.value = null to actionV2
                return
            }
            if (item is CarouselList) {
                item.carouselComponent.cards.forEachIndexed { cardIndex, card ->
                    if (card is FeedItem && card.secondaryActions.any { it === actionV2 }) {
                        mutableActionEvents.value = card to actionV2
                        // removeDismissedCard checks the dismiss callback itself.
                        removeDismissedCard(actionV2, index, cardIndex)
                        return
                    }
                }
            }
        }
    }

    /**
     * Removes a dismissed card from a carousel. If the carousel is left empty, the whole carousel
     * is removed as a standalone item; otherwise only the single card removal is announced.
     * Nothing happens without a dismiss callback or a carousel at parentPosition.
     */
    fun removeDismissedCard(actionV2: ActionV2, parentPosition: Int, childPosition: Int) {
        if (!actionV2.hasDismissCallback) return
        val carousel = items.value?.getOrNull(parentPosition) as? CarouselList ?: return
        val cards = carousel.carouselComponent.cards
        cards.removeAt(childPosition)
        if (cards.isEmpty()) {
            removeCardAt(
                adapterPosition = parentPosition,
                detachedFromWindow = true
            )
            return
        }

        mutableListChanges.value = DismissCardFromCarousel(
            parentPosition,
            childPosition
        )
    }

    /**
     * Removes the item at adapterPosition and keeps the neighbouring items and backgrounds
     * consistent. Without sibling cards in the same section, the title directly above and the
     * footnote directly below go with it. The items that will then touch the gap are checked for
     * differing background colours, and the dismissed flag of the item below is updated.
     */
    fun removeCardAt(adapterPosition: Int, detachedFromWindow: Boolean) {
        val items = mutableItems.value ?: return

        // Read before any removal, because the removals shift the indexes.
        val titleBodyPrev = items.getOrNull(adapterPosition - 1)
        val footNoteNext = items.getOrNull(adapterPosition + 1)

        // check for item at position
        val card = items[adapterPosition] as? FeedItem

        // other cards of the same section keep the title and footnote in place
        val hasSiblingCards = !detachedFromWindow && items.any {
            it is FeedItem && it !== card && it.lastPosition == card?.lastPosition
        }

        // check if has title prev & footNote next
        val shouldRemoveTextPrev = titleBodyPrev is TitleBodyItem && !hasSiblingCards
        val shouldRemoveFootnoteAbove = footNoteNext is FootnoteItem && !hasSiblingCards

        // The item that will sit directly above the gap: two places up when the title is removed
        // too.
        val itemAt = if (shouldRemoveTextPrev) {
            items.getOrNull(adapterPosition - 2)
        } else {
            items.getOrNull(adapterPosition - 1)
        }
        // The item that will sit directly below the gap: two places down when the footnote is
        // removed too.
        val footnoteItem = if (shouldRemoveFootnoteAbove) {
            items.getOrNull(adapterPosition + 2)
        } else {
            items.getOrNull(adapterPosition + 1)
        }
        items.removeAt(adapterPosition)
        if (shouldRemoveTextPrev) {
            titleBodyPrev?.let(items::remove)
        }
        if (shouldRemoveFootnoteAbove) {
            footNoteNext?.let(items::remove)
        }

        val colorAbove = itemAt.backgroundColourOf
        val colorBelow = footnoteItem.backgroundColourOf

        // With siblings left, the first carousel_initial_display_count remaining cards of the
        // section are marked dismissed if the removed card or any sibling was dismissed, and the
        // rest are not. The change spans the remaining section cards.
        if (hasSiblingCards) {
            val feedCards = mutableItems.value
                ?.filter { it is FeedCard && it.lastPosition == card?.lastPosition }
            if (feedCards != null) {
                feedCards.forEachIndexed { feedCardIndex, feedCard ->
                    (feedCard as FeedCard).isDismissed =
                        feedCardIndex < androidResource.application.resources
                            .getInteger(R.integer.carousel_initial_display_count) &&
                        ((card as FeedCard).isDismissed ||
                            feedCards.any { (it as? FeedCard)?.isDismissed == true })
                }
            }
            mutableListChanges.value = DataChange(
                positionStart = adapterPosition,
                itemCount = feedCards?.size ?: 0,
                titleChanged = false,
                footNoteChanged = false
            )
            return
        }

        // If both sides and not equal
        val isMerged = (colorAbove != null && colorBelow != null && colorAbove != colorBelow)

        (footnoteItem as? Dismissible)?.let { dismissible ->
            val hasSeparatedBackgrounds = (
                !isMerged &&
                    itemAt !is FootnoteItem &&
                    (
                        itemAt is Dismissible ||
                            colorBelow == null ||
                            colorBelow == "surface"
                        )
                ) &&
                (
                    footnoteItem !is TitleBodyItem ||
                        footnoteItem.titleBodyComponent.sectionBackgroundColour == colorAbove
                    )
            // The backgrounds stay separated only when the colours above and below are not two
            // different known colours, the item above is not a footnote, and the item above is
            // Dismissible or the colour below is missing or "surface". A title below must also
            // have the same section colour as the item above. For example, "surface" above and
            // another colour below count as merged, which gives isDismissed = true.
            val isDismissed = !hasSeparatedBackgrounds

            // When the item below is a card, the first min(display count, section size) cards of
            // its section take the same flag and the rest are cleared; with a display count of 3,
            // five cards give 3 and two cards give 2.
            if (dismissible is FeedCard) {
                val feedCards = mutableItems.value
                    ?.filter { it is FeedCard && it.lastPosition == dismissible.lastPosition }
                if (feedCards != null && feedCards.isNotEmpty()) {
                    val displayCount = androidResource.application.resources
                        .getInteger(R.integer.carousel_initial_display_count)
                    val sizeLimit = if (displayCount > feedCards.size) {
                        feedCards.size
                    } else {
                        displayCount
                    }
                    feedCards.forEachIndexed { index, feedCard ->
                        (feedCard as FeedCard).isDismissed = if (index < sizeLimit) isDismissed else false
                    }

                    mutableListChanges.value = DataChange(
                        positionStart = adapterPosition,
                        itemCount = sizeLimit,
                        titleChanged = shouldRemoveTextPrev,
                        footNoteChanged = shouldRemoveFootnoteAbove
                    )
                }
            }

            dismissible.isDismissed = isDismissed
        }

        // This single-item change is always emitted on this path, including after the section-wide
        // change above.
        mutableListChanges.value = DataChange(
            positionStart = adapterPosition,
            itemCount = 1,
            titleChanged = shouldRemoveTextPrev,
            footNoteChanged = shouldRemoveFootnoteAbove
        )
    }

    // endregion

    companion object {
        /* Background colour of the section an item belongs to, if it carries one. */
        private val ExpandableItem?.backgroundColourOf: String?
            get() {
                // Items with no section colour here, such as titles, footnotes, alerts or null,
                // give null.
                return when (this) {
                    is CarouselList -> carouselComponent.backgroundColor
                    is FeedCard -> card.sectionBackground
                    is CardTileHorizontalList -> sectionBackground
                    is OutlinedButtonComponent -> background
                    else -> null
                }
            }

        /**
         * Tells whether a section with colour backgroundColr starts a new background after this
         * item. Null (the first item) gives false. After the hero header it is true unless the
         * colour is "surface", and after a footnote it is always true. Otherwise the two colours
         * are compared, and an item with no colour gives false. For example, a card in "surface"
         * followed by another colour gives true.
         */
        private fun ExpandableItem?.hasDifferentBackground(backgroundColr: String): Boolean =
            when (this) {
                null -> false
                is HeroIllustrationItem -> backgroundColr != "surface"
                is FootnoteItem -> true
                else -> backgroundColourOf?.let { backgroundColr != it } ?: false
            }

        /**
         * A null list gives null, and contents without a title are skipped. An empty result is
         * treated by loadSearchSuggestions as nothing to rotate.
         */
        private fun List<GenericContent>?.extractTitles(): ArrayList<String>? =
            this?.mapNotNullTo(ArrayList<String>()) { it.title }
    }
}
