/*
 * Applies one cached or network feed state to the view model. A network result is held back as a
 * pending update when the current content should stay on screen.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.FeedApiContent
import app.benefits.header.ViewState
import app.benefits.header.Local
import app.benefits.header.Remote
import app.benefits.header.Error

class FeedStateCollector(
    private val viewModel: FeedViewModel,
    private val forceRefresh: Boolean
) {
    
    /**
     * Error is rethrown, so the calling coroutine must handle the error.
     */
    suspend fun collect(state: ViewState) {
        when (state) {
            is Local -> {
                val feedContent = state.data as FeedApiContent.Data?
                viewModel.localFeedData = feedContent
                // With no cached data yet, the loading state is shown instead of an empty feed.
                if (feedContent == null) {
                    viewModel.showLoadingState()
                } else {
                    viewModel.applyFeedData(feedContent, true)
                }
            }
            is Remote -> {
                val feedContent = state.data
                viewModel.remoteFeedData = feedContent
                
                // The cast throws if keepContentOnError holds null. When the caller forces a
                // refresh, the network data is always applied.
                if ((viewModel.keepContentOnError.value as Boolean) && !viewModel.isListEmpty() && !forceRefresh) {
                    // Network data equal to the cached copy is dropped instead of queued.
                    if (feedContent != viewModel.localFeedData) {
                        viewModel.pendingFeedUpdate.k(feedContent)
                    }
                } else {
                    viewModel.applyFeedData(feedContent, false)
                }
            }
            is Error -> throw state.error
        }
    }
}
