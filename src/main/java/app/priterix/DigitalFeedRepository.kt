package app.priterix

import app.api.ClaimsApi
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.feed.HealthCache
import au.com.valdevan.domain.model.RecentClaimsResponse
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.FeedType
import feed.content.FeedRepository

/**
 * The feed screens' repository: the home or health feed as FeedRepository loads it, and the two
 * feed caches that a failed load empties.
 */
class DigitalFeedRepository(
    private val claimsApi: ClaimsApi,
    private val feedRepository: FeedRepository,
    private val healthCache: HealthCache,
    private val featureFlagStore: FeatureFlagStore,
    private val feedCache: HealthCache,
    private val capabilityProvider: CapabilityProvider,
) {
    suspend fun getFeed(type: FeedType, key: String?): FeedApiContent.Data = feedRepository.loadFeed(type).data

    /** The feed loaded afresh, its caches emptied first (as after a cover change); the extension screen reads no result. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun refreshFeed(isLoadMore: Boolean, feedType: FeedType): FeedApiContent.Data {
        clearCache()
        return getFeed(feedType, null)
    }

    suspend fun clearCache() {
        healthCache.clear()
        feedCache.clear()
    }

    /** The recent claims that the feed's claims section lists, from the link that the section names. */
    suspend fun getRecentClaims(link: String): List<RecentClaimsResponse.RecentClaim> =
        claimsApi.getRecentClaims(link).data?.recentClaims.orEmpty()
}
