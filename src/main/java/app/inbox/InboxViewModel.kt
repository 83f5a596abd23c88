/*
 * Holds the inbox screen's state: it fetches the message list with retry, keeps the messages
 * newest first in items, and publishes the rows to show in itemsLive. itemsLive is written from
 * three paths: load writes skeleton rows and then the year-grouped list, a value in
 * categorySelected replaces it with matching results, and loadingFlag switches between the
 * year-grouped list (true) and the category list (false). stateLive carries the LoadState from
 * which the visibility flags are derived, and actionEvents carries one-shot actions for the
 * fragment. Loading starts when the model is constructed.
 */
package app.inbox

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.benefits.header.RetryViewModel
import app.comms.CommsListFetcher
import app.config.RetryConfigReader
import app.inbox.data.Message2
import app.resource.AndroidResources
import app.ui.formatDate
import app.ui.parseDate
import app.ui.SingleEventLiveData
import app.ui2.toUiModel
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class InboxViewModel constructor(val commsInboxRepo: CommsListFetcher,
                                 androidResource: AndroidResources,
                                 retryConfigProvider: RetryConfigReader
) : RetryViewModel(androidResource, retryConfigProvider) {

    /**
     * True selects the year-grouped list and false the category list; InboxFragmentClickListener
     * also reads it to choose between going back and closing search.
     */
    val loadingFlag = MutableLiveData(true)
    val loadingState = loadingFlag
    val categorySelected = SingleEventLiveData<String>()
    /**
     * Each source replaces the whole list, so the latest emission from either source, or a direct
     * write in load, decides what shows.
     */
    val itemsLive = MediatorLiveData<List<Any>>().apply {
        addSource(categorySelected) { value = filterItems(it) }
        addSource(loadingState) { value = if (it) buildItemsByYear() else getCategories() }
    }
    val itemsState = itemsLive
    val stateLazy = lazy { MutableLiveData<LoadState>() }
    val stateLive: MutableLiveData<LoadState> by stateLazy
    /**
     * Each of these four flags matches one LoadState; EMPTY_SEARCH_RESULT sets none of them, and
     * refreshEnabled is false only during LOADING.
     */
    val loadingVisible = stateLive.map { it == LoadState.LOADING }
    val contentVisible = stateLive.map { it == LoadState.READY }
    val emptyVisible = stateLive.map { it == LoadState.EMPTY }
    val errorVisible = stateLive.map { it == LoadState.ERROR }
    val refreshEnabled = stateLive.map { it != LoadState.LOADING }
    /** The search's empty state (its filter bar) shows while a search finds nothing. */
    val statusLive: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(stateLive) { value = it == LoadState.EMPTY_SEARCH_RESULT }
    }
    /** The list shows while it loads (its placeholder rows) and while it holds messages or results. */
    val categoryLive: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(stateLive) { value = it == LoadState.LOADING || it == LoadState.READY || it == LoadState.EMPTY_SEARCH_RESULT }
    }
    val actionEvents = SingleEventLiveData<InboxAction>()
    val actionState = actionEvents

    /** The flagged/all filter that the inbox's back reads (ActionDispatcher kind 16); nothing in this version sets it. */
    val currentFilter = MutableLiveData<InboxAction>()
    val flaggedAvailable = MutableLiveData(false)
    val filterSelection = MutableLiveData<InboxAction>()

    /**
     * Newest sentDate first after a load; the input for year grouping, search filtering and
     * categories, empty until the first successful fetch.
     */
    var items: List<Message2> = listOf()

    /**
     * The chosen category titles the screen while its filtered results show.
     */
    val titleLive = categorySelected.map<String, String?> { it }

    /**
     * The actions that change the list: a suggested category filters it, and closing search
     * brings back the year-grouped list. The others are handled by the screen.
     */
    fun onCTAClick(action: InboxAction) {
        when (action) {
            is OnSuggestedSearchClicked -> categorySelected.value = action.category
            // Setting the flag true rebuilds the year-grouped list through itemsLive's
            // loadingState source.
            CloseSearch -> loadingFlag.value = true
        }
    }

    /**
     * Clears the filter, back to the year-grouped list.
     */
    fun resetAll() {
        loadingFlag.value = true
    }

    sealed class HeaderState {
        object None : HeaderState()
        data class Custom(val data: Any?) : HeaderState()
        object Unknown : HeaderState()
    }


    fun load(forceRefresh: Boolean) {
        // Both trailing lambdas given to launchRetry end in ERROR.
        launchRetry(
            {
                // A forced refresh keeps the current rows and state on screen while fetching.
                if (!forceRefresh) {
                    stateLive.value = LoadState.LOADING
                    // Placeholder rows are only shown while nothing has been loaded yet
                    if (itemsLive.value == null || itemsLive.value!!.isEmpty()) {
                        itemsLive.value = populateSkeletons()
                    }
                }
                // A null response, null list or empty list all end in EMPTY below.
                val messages = commsInboxRepo.fetchCommsList().data?.list
                if (!messages.isNullOrEmpty()) {
                    if (messages.toList().isEmpty()) {
                        stateLive.value = LoadState.EMPTY
                        return@launchRetry
                    }
                    this@InboxViewModel.items =
                        messages.filterNotNull().sortedByDescending { it.sentDate }
                    itemsLive.value = buildItemsByYear()
                    stateLive.value = LoadState.READY
                    return@launchRetry
                }
                stateLive.value = LoadState.EMPTY
            },
            { stateLive.value = LoadState.ERROR },
            { stateLive.value = LoadState.ERROR }
        )
    }

    /**
     * Example: messages from years A and B give [ListHeader, YearSeparator(A), A rows,
     * YearGroupDivider, YearSeparator(B), B rows]; groups keep their first-seen order in items.
     */
    fun buildItemsByYear(): ArrayList<Any> {
        val sorted = ArrayList<Any>()
        // Groups are keyed by the four-digit year string; since items is sorted newest first, the
        // latest year's group comes first.
        items.groupBy {
            parseDate(it.sentDate).formatDate("yyyy")
        }.forEach { (year, messages) ->
            when (sorted.isEmpty()) {
                true -> sorted.add(ListHeader)
                else -> sorted.add(YearGroupDivider)
            }
            sorted.add(YearSeparator(year))
            sorted.addAll(messages.sortedByDescending { it.sentDate }.map { it.toUiModel() })
        }
        return sorted
    }

    /**
     * Twelve placeholder rows: a header, a separator and ten skeleton items.
     */
    private fun populateSkeletons() = ArrayList<Any>().apply {
        add(SKELETON_HEADER)
        add(SKELETON_SEPARATOR)
        repeat(10) { add(SKELETON_ITEM) }
    }

    /**
     * Case-insensitive substring match on category, date or title; an empty query matches every
     * message. Example: a query matching 3 messages yields 4 rows, the results header then those 3
     * in items order.
     */
    fun filterItems(query: String) = ArrayList<MessageItem>().apply {
        items.map { it.toUiModel() }.forEach {
            if (it.category.contains(query, true)
                || it.date.contains(query, true)
                || it.title.contains(query, true)
            ) {
                this.add(it)
            }
        }
    }.let {
        ArrayList<InboxFilter>().apply {
            this.add(SearchHeader(androidResource.getString(R.string.inbox_search_results_header)))
            this.addAll(it)

        }
    }

    fun getCategories(): List<Any> {
        // mutableSetOf keeps insertion order and CategoryItem compares by category, so duplicates
        // drop out. Example: categories Tax, Bills, Tax give header, Bills, Tax.
        return mutableSetOf<Any>(SearchHeader(androidResource.getString(R.string.inbox_categories_header))).apply {
            this.addAll(items.map { CategoryItem(it.category) }.sortedBy { it.category })
        }.toList()
    }

    /**
     * Type 0 binds category rows and type 1 message rows, matching ItemBinder's branches.
     */
    val categoryBinder = ItemBinder(this@InboxViewModel, 0)
    val messageBinder = ItemBinder(this@InboxViewModel, 1)

    val itemTypes: OnItemBindClass<Any> = OnItemBindClass<Any>()
        .map(MessageItem::class.java, InboxItemBinder(this@InboxViewModel, 1))
        .map(YearSeparator::class.java, 34, R.layout.inbox_year_separator)
        .map(YearGroupDivider::class.java, 0, R.layout.inbox_year_divider)
        .map(ListHeader::class.java, 0, R.layout.inbox_list_header)
        .map(SkeletonItem::class.java, 0, R.layout.inbox_skeleton_item)
        .map(SkeletonSeparator::class.java, 0, R.layout.inbox_skeleton_separator)
        .map(CategoryItem::class.java, InboxItemBinder(this@InboxViewModel, 0))
        .map(SearchHeader::class.java, 34, R.layout.inbox_search_header)

    /**
     * Runs after every property above is initialised, so load can write to stateLive and
     * itemsLive.
     */
    init {
        load(forceRefresh = false)
    }

    companion object {
        /**
         * These fields are exposed to Java callers as plain static fields.
         */
        @JvmField
        val SKELETON_HEADER = ListHeader
        @JvmField
        val SKELETON_SEPARATOR = SkeletonSeparator
        @JvmField
        val SKELETON_ITEM = SkeletonItem
    }
}
