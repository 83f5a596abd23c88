/*
 * Holds the state for a product information screen that lists cover items grouped into sections,
 * with a loading placeholder state and a search filter. The loading flag, the
 * inclusions/exclusions data and the search query sit in separate LiveData fields, and the items
 * mediator rebuilds the whole list through buildItems whenever any of them changes. buildItems
 * also writes bottomExpanded, which together with topExpanded drives hasCollapsedSection.
 * applyRadius styles each group of rows by its position so the group gets rounded ends and inner
 * dividers. events exposes a single-event LiveData of ViewEvent values.
 */
package au.com.valdevan.features.mycover.productinfo

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import au.com.valdevan.R
import au.com.valdevan.domain.model.InclusionsExclusions
import app.priterix.ProductInfoRepository
import app.common.core.util.fromString
import app.common.core.util.launchWorker
import app.ui.SingleEventLiveData as EventLiveData
import app.ui.EdgeFlag as RadiusSide
import kotlinx.coroutines.CoroutineDispatcher as b0_2

class ProductInfoViewModel(
    private val repository: ProductInfoRepository,
    private val eventTracker: b0_2
) : ViewModel() {

    sealed class ViewEvent {
        object NoopEvent : ViewEvent()

        /**
         * Carries the tapped row plus an optional view for a shared-element transition.
         */
        data class ItemClicked(
            val item: ListItem,
            val sharedElementContainerView: View?
        ) : ViewEvent()
    }

    private val mutablePageType = MutableLiveData<PageType>()
    val pageType: LiveData<PageType> = mutablePageType

    private val mutableExclusions = MutableLiveData<InclusionsExclusions>()

    private val mutableSearchQuery = MutableLiveData<String>()
    var searchQuery: LiveData<String> = mutableSearchQuery

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /**
     * Emits only once exclusions has a value, and yields an empty string when data, properties or
     * screenName is null.
     */
    val screenName: LiveData<String> = mutableExclusions.map(ScreenNameMapper::apply)

    /**
     * Each source passes its own new value and reads the other inputs' current values. Only the
     * search source passes searchQuery, so a rebuild triggered by loading or data changes runs
     * with no query, unfiltered and with the header.
     */
    val items: LiveData<List<ListItem>> = MediatorLiveData<List<ListItem>>().apply {
        addSource(isLoading) { value = buildItems(exclusions = mutableExclusions.value, isLoading = it) }
        addSource(mutableExclusions) { value = buildItems(exclusions = it, isLoading = isLoading.value) }
        addSource(mutableSearchQuery) { value = buildItems(exclusions = mutableExclusions.value, isLoading = isLoading.value, searchQuery = it) }
    }

    private val mutableEvents = EventLiveData<ViewEvent>()
    val events: LiveData<ViewEvent> = mutableEvents

    private val mutableTopExpanded = MutableLiveData<Boolean>()
    val topExpanded: LiveData<Boolean> = mutableTopExpanded
    private val mutableBottomExpanded = MutableLiveData<Boolean>()
    val bottomExpanded: LiveData<Boolean> = mutableBottomExpanded
    /**
     * Emits the negation of whichever of topExpanded or bottomExpanded changed last, not a
     * combination of both; bottomExpanded set true after an empty search gives false.
     */
    val hasCollapsedSection: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(topExpanded) {
            value = !it
        }
        addSource(bottomExpanded) {
            value = !it
        }
    }

    private val productInfoLoader = launchWorker(eventTracker)

    /**
     * Defaults to no rounding and no divider until applyRadius sets the values for the row's place
     * in its group.
     */
    data class PositionalItem(
        val radiusSide: RadiusSide = RadiusSide.NONE,
        val showBottomDivider: Boolean = false
    )

    sealed class ListItem {
        object TopSpacer : ListItem()
        object BottomSpacer : ListItem()
        data class LoadingCover(val positionalItem: PositionalItem = PositionalItem()) : ListItem()
        data class Header(val title: String, val subTitle: String, @DrawableRes val icon: Int) : ListItem()
        data class Section(val label: String) : ListItem()
        data class Cover(
            val id: Int,
            val type: String,
            val heading: String,
            val subTitle: String?,
            @DrawableRes val icon: Int,
            val summary: InclusionsExclusions.Data.Item.Summary,
            val positionalItem: PositionalItem
        ) : ListItem()

        data class Footer(val content: String, @ColorRes val linkColor: Int) : ListItem()
    }

    /**
     * For size 3: index 0 gives TOP with divider, index 1 gives NONE with divider, index 2 gives
     * BOTTOM without divider. A lone row gets ALL with no divider.
     */
    private fun applyRadius(item: PositionalItem, index: Int, size: Int) = when {
        size == 1 -> item.copy(radiusSide = RadiusSide.ALL, showBottomDivider = false)
        index == 0 -> item.copy(radiusSide = RadiusSide.TOP, showBottomDivider = true)
        size - 1 == index -> item.copy(radiusSide = RadiusSide.BOTTOM, showBottomDivider = false)
        else -> item.copy(radiusSide = RadiusSide.NONE, showBottomDivider = true)
    }

    private fun buildItems(
        exclusions: InclusionsExclusions?,
        isLoading: Boolean?,
        searchQuery: String? = null
    ): List<ListItem> {
        // Loading takes priority over any data or query.
        if (isLoading == true) {
            return mutableListOf<ListItem>().apply {
                add(ListItem.TopSpacer)
                add(ListItem.BottomSpacer)
                // Twenty placeholders, styled as one group: first TOP, eighteen NONE, last BOTTOM.
                List(20) { ListItem.LoadingCover() }.also { loadingItems ->
                    addAll(loadingItems.mapIndexed { index, item ->
                        item.copy(positionalItem = applyRadius(item.positionalItem, index, loadingItems.size))
                    })
                }
            }
        }

        // This return comes before bottomExpanded is reset, so that value is left unchanged here.
        if (exclusions == null) return emptyList()
        val data = exclusions.data

        val displayName = data?.properties?.title
        val sections = data?.properties?.sections ?: emptyList()
        val exclusionItems = data?.items ?: emptyList()
        val footer = data?.properties?.footer
        // Reset on every rebuild that has data, and set back to true below only when a non-empty
        // query matches nothing.
        mutableBottomExpanded.value = false
        return mutableListOf<ListItem>().apply {
            // The header appears only without a query, and falls back to empty strings when the
            // title is missing.
            if (searchQuery.isNullOrEmpty()) {
                add(
                    ListItem.Header(
                        displayName?.displayName ?: "",
                        displayName?.displayValue ?: "",
                        displayName?.icon.fromString()
                    )
                )
            }
            // Every section re-filters and re-scans the full item list, so an item whose type is
            // in several sections appears under each of them, in section order.
            sections.forEach { section ->
                val items = mutableListOf<ListItem.Cover>()
                (searchQuery?.let { query -> exclusionItems.filter { it.containsString(query) } }
                    ?: exclusionItems).apply {
                    // The filtered list is the same for every section, so a query with no matches
                    // adds no rows for any section.
                    if (!searchQuery.isNullOrEmpty() && isEmpty()) {
                        mutableBottomExpanded.value = true
                    } else {
                        // The Section row is added lazily, so a section with no qualifying items
                        // produces no label.
                        var headerShown = false
                        forEach { item ->
                            // Searchable sections are only shown while a search query is entered
                            if (item.type in section.types && (section.visible || (section.searchable && !searchQuery.isNullOrEmpty()))) {
                                if (!headerShown) {
                                    headerShown = true
                                    add(ListItem.Section(section.title))
                                }
                                // A fromString() result of 0 falls back to the default product
                                // info icon.
                                items.add(
                                    ListItem.Cover(
                                        item.id,
                                        item.type,
                                        item.title,
                                        item.subtitle,
                                        if (item.icon.fromString() != 0) item.icon.fromString() else R.drawable.ic_product_info_default,
                                        item.summary,
                                        PositionalItem()
                                    )
                                )
                            }
                        }
                        // Radius is applied only after collecting, because the group size must be
                        // known first; the Section row already sits before these covers.
                        addAll(items.mapIndexed { idx, item ->
                            item.copy(positionalItem = applyRadius(item.positionalItem, idx, items.size))
                        })
                    }
                }
            }
            // The footer, if present, always comes last, after every section.
            footer?.let {
                add(ListItem.Footer(it, R.color.textActive))
            }
        }
    }

    object ScreenNameMapper : Function<InclusionsExclusions?, String> {
        override fun apply(input: InclusionsExclusions?): String = input?.data?.properties?.screenName ?: ""
    }

    enum class PageType {
        EXTRAS,
        HOSPITAL
    }
}
