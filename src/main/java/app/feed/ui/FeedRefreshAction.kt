/*
 * Cancels and clears every job the view model tracks, then does one of two things. It fetches the
 * feed and hands each emitted state to a FeedStateCollector, or, when a cached feed exists, the
 * ready state is true and no reset was asked for, it only reloads search suggestions from the
 * cached search bar.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.SearchBarData
import kotlinx.coroutines.flow.collectLatest

class FeedRefreshAction(
    private val viewModel: FeedViewModel,
    private val isReset: Boolean,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Read once, before the jobs are cancelled, so the branch below works from this single
        // snapshot.
        val cachedData: FeedApiContent.Data? = viewModel.cachedFeed

        for (job in viewModel.jobs) {
            job.cancel()
        }
        viewModel.jobs.clear()

        if (isReset || viewModel.isReadyState.value != true || cachedData == null) {
            if (isReset) {
                viewModel.mutableCardRemoved.setValue(null)
                viewModel.mutableSuggestions.setValue(null)
            }

            // A reset skips the loading state, and so does a true keepContentOnError, so existing
            // content stays on screen while the fetch runs.
            if (!isReset && !viewModel.keepContentOnError.value) {
                viewModel.showLoadingState()
            }

            val result = viewModel.feedRepository.fetchFeed(isReset, viewModel.feedType)
            result.collectLatest(FeedStateCollector(viewModel, isReset)::collect)
        } else {
            val searchBar: SearchBarData? = cachedData.searchBar
            viewModel.loadSearchSuggestions(FeedViewModel.extractTitles(searchBar?.tileContentList))
        }
    }
}
