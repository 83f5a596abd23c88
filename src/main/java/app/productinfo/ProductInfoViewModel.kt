/*
 * Holds the product info screen state and narrows the shown sections by a search string. Search
 * reads the loaded data from state and never changes it. It only rewrites searchableText and
 * displaySections, so clearing the text restores the full list.
 */
package app.productinfo

import androidx.lifecycle.viewModelScope
import app.priterix.ProductInfoRepository
import app.navigation2.StateViewModel
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import kotlinx.coroutines.plus

internal class ProductInfoViewModel(
    type: ProductInfoType,
    val repo: ProductInfoRepository,
    defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher
) : StateViewModel<ProductInfoState>(
    ProductInfoState(
        type,
        false,
        null,
        false,
        null,
        "",
        false,
        false,
        null
    )
) {
    /**
     * Work launched here is cancelled with the view model and runs on the given dispatcher instead
     * of the default one.
     */
    val scope = viewModelScope + defaultDispatcher


    fun search(text: String) {
        // Repeating the current text returns early, so no state is emitted again.
        if (state.value.searchableText == text) return
        setState { copy(searchableText = text) }
        // Empty text restores every loaded section, including sections that are not searchable.
        if (text.isEmpty()) {
            setState { copy(displaySections = state.value.data?.sections) }
            return
        }
        val productInfo = state.value.data?.let { data ->
            data.sections
                .filter {
                    // Sections that are not searchable are hidden for the whole search. Items
                    // match when any of their text fields contains the text, ignoring case.
                    it.isSearchable
                }.map { section ->
                    section.copy(
                        items = section.items
                            .filter { item ->
                                item.heading.contains(text, true) ||
                                        item.subtitle?.contains(text, true) == true ||
                                        item.summary.title?.contains(text, true) == true ||
                                        item.summary.body?.contains(text, true) == true ||
                                        item.summary.disclaimer?.contains(
                                            text,
                                            true
                                        ) == true
                            }
                    )
                }.filter {
                    // Example: searching "dental" in a searchable section of three items where one
                    // subtitle matches keeps that section with one item. Sections with no matches
                    // are dropped.
                    it.items.isNotEmpty()
                }
        }
        setState { copy(displaySections = productInfo) }
    }
}
