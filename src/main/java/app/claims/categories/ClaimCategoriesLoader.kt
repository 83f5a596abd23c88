/*
 * Builds the rows of the claim categories list and publishes them through the view model. When the
 * repository holds no categories, it first posts a header with twenty loading placeholders, marks
 * the state ready and then fetches. In every successful case it finally posts the header followed
 * by one row per category and sets the state to ready again.
 */
package app.claims.categories

import app.benefits.header.LoadState
import app.ui.EdgeFlag
import app.selection.ItemEdges

class ClaimCategoriesLoader(val viewModel: ClaimCategoriesViewModel) {

    suspend fun load() {
        var categories = viewModel.claimingRepo.categories
        if (categories.isNullOrEmpty()) {
            // Show a header plus placeholder rows while the categories are fetched.
            val placeholders = ArrayList<Any>()
            placeholders.add(ClaimCategoriesHeader)
            // Index 0 gets TOP/true, index 19 gets BOTTOM/false and every placeholder in between
            // gets NONE/true.
            for (i in 0 until 20) {
                placeholders.add(
                    LoadingItem(
                        if (i == 19) ItemEdges(EdgeFlag.BOTTOM, false)
                        else if (i == 0) ItemEdges(EdgeFlag.TOP, true)
                        else ItemEdges(EdgeFlag.NONE, true)
                    )
                )
            }
            viewModel.itemsLiveData.postValue(placeholders)
            viewModel.loadingStateHolder.set(LoadState.READY)
            // A null fetch ends the load with an exception, and the placeholder rows posted above
            // stay in itemsLiveData.
            categories = viewModel.claimingRepo.fetchCategories() ?: throw Exception("Claim categories not found")
        }
        val loaded = categories
        // The single-row check comes first, so a lone category gets ALL/false. With three
        // categories the rows get TOP/true, NONE/true and BOTTOM/false, and an empty fetched list
        // posts only the header.
        val categoryItems = loaded.mapIndexed { index, item ->
            val size = loaded.size
            CategoryItem(
                item,
                if (size == 1) ItemEdges(EdgeFlag.ALL, false)
                else if (index == size - 1) ItemEdges(EdgeFlag.BOTTOM, false)
                else if (index == 0) ItemEdges(EdgeFlag.TOP, true)
                else ItemEdges(EdgeFlag.NONE, true)
            )
        }
        val items = ArrayList<Any>()
        items.add(ClaimCategoriesHeader)
        items.addAll(categoryItems)
        viewModel.itemsLiveData.postValue(items)
        viewModel.loadingStateHolder.set(LoadState.READY)
    }
}
