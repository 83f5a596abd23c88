/*
 * Reloads the policy detail, the cover content and the home feed (not loading more) one after
 * another; an exception stops the calls that follow it.
 */
package au.com.valdevan.features.mycover.studentextension

import au.com.valdevan.domain.model.feed.FeedType

class RefreshHomeFeedLambda(val viewModel: ExtendCoverViewModel) {

    suspend operator fun invoke(): Unit = with(viewModel) {
        myCoverRepository.getPolicyDetail()
        myCoverRepository.getCoverContent(false)
        feedRepository.refreshFeed(isLoadMore = false, feedType = FeedType.Home)
    }
}
