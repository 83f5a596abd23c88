/*
 * Waits loadingTimeoutMillis between changes, each time posting a copy of the current SearchBar
 * with the next hint as its description.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.SearchBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SearchHintRotator(
    private val hints: ArrayList<String>,
    private val viewModel: FeedViewModel,
) : suspend (CoroutineScope) -> Unit {
    // Cycles the search bar hint through the given hints
    override suspend operator fun invoke(scope: CoroutineScope) {
        var index = 0
        while (hints.isNotEmpty()) {
            delay(viewModel.loadingTimeoutMillis)
            // The first change shows hints[1]. With 3 hints, index goes 1, 2, 0, 1 until the
            // coroutine is cancelled.
            index = (index + 1) % hints.size
            val currentBar: SearchBar? = viewModel.mutableSearchBar.value
            // When no SearchBar is set, that round is skipped, but the index still advances.
            if (currentBar != null) {
                viewModel.mutableSearchBar.postValue(currentBar.copy(description = hints[index]))
            }
        }
    }
}
