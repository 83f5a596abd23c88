/*
 * Clears the suggestions, shows the loading state and waits 1.2 seconds. It then applies the
 * cached feed, or the given data when no cache exists, through applyFeedData with false.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.FeedApiContent
import kotlinx.coroutines.delay

class DelayedFeedReload(
    private val viewModel: FeedViewModel,
    private val data: FeedApiContent.Data,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.mutableSuggestions.setValue(null)
        viewModel.showLoadingState()
        delay(1200L)
        viewModel.applyFeedData(viewModel.cachedFeed ?: data, false)
    }
}
