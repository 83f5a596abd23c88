/*
 * Calls refresh on the view model's feed repository each time it is invoked.
 */
package app.feed.ui

class FeedRefreshCollector(
    private val viewModel: FeedViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.feedRepository.refresh()
    }
}
