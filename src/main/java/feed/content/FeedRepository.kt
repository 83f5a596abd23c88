/*
 * Fetches feed content for the home or health screen and checks its shape before returning it. The
 * endpoint comes from the capabilities with any query string removed, and a missing endpoint
 * throws NullPointerException through the !! operator. The request passes the draft-content
 * feature flag and a no-cache mode. Validation walks sections, content items, actions and
 * analytics payloads with requireNotNull. Any missing required field throws
 * IllegalArgumentException instead of returning partial data.
 */
package feed.content

import app.api.CacheMode
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.remote.feed.FeedApi
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.AnalyticsPayload
import au.com.valdevan.domain.model.GenericContent
import au.com.valdevan.domain.model.GenericSection
import au.com.valdevan.domain.model.feed.FeedApiContent
import au.com.valdevan.domain.model.feed.FeedType
import javax.inject.Inject

class FeedRepository @Inject constructor(
    private val service: FeedApi,
    private val featureToggles: FeatureFlagStore,
    private val capabilityProvider: CapabilityProvider
) {

    suspend fun loadFeed(type: FeedType): FeedApiContent {

        // Everything from the first '?' is dropped, so /feed/home?v=2 becomes /feed/home, and a
        // URL without '?' is kept whole.
        val endpointUrl = when (type) {
            FeedType.Home -> capabilityProvider.getCapabilities()?.homeScreen?.endpoints?.getHome
            FeedType.MyHealth -> capabilityProvider.getCapabilities()?.healthScreen?.endpoints?.getHealthScreen
        }!!.substringBefore("?")

        val response = service.getFeedContent(
            endpointUrl,
            featureToggles.isEnabled(FeatureFlag.ENABLE_INCLUDE_DRAFT_CONTENT),
            CacheMode.NO_CACHE.value
        )
        with(response.data) {

            // Only the home feed must carry a search bar and greetings. Its claim button action,
            // every card and any tile content are also validated.
            if (type == FeedType.Home) {
                requireNotNull(searchBar)
                requireNotNull(greetings)
                validateAction(searchBar.claimButton.action)
                searchBar.cards.forEach { validateContent(it) }
                searchBar.tileContentList?.forEach { validateContent(it) }
            }

            // Null sections and null content lists are skipped. Items inside a tile section get
            // the stricter check that requires id, action and title.
            sections.forEach {
                it?.content?.forEach { content ->
                    validateContent(
                        content,
                        it is GenericSection.TileSection
                    )
                }

                // Only dynamic sections carry their own action to validate, and a null action is
                // skipped.
                if (it is GenericSection.DynamicSection) {
                    it.action?.run { validateAction(this) }
                }
            }
        }
        return response
    }

    /**
     * A null content item passes. The plain action, the secondary action and every context menu
     * action each get the same action check.
     */
    private fun validateContent(content: GenericContent?, isTileContentCard: Boolean = false) {
        content?.run {
            if (isTileContentCard) {
                requireNotNull(id)
                requireNotNull(action)
                requireNotNull(title)
            }
            validateAction(action)
            validateAction(secondaryAction)
            validateAnalytics(analytics)
            contextMenu?.forEach { menuItem -> validateAction(menuItem) }
        }
    }

    private fun validateAction(action: ActionV2?) {
        action?.run {
            validateAnalytics(analytics)
            // Null callbacks are tolerated, but each present callback must declare a type.
            callbacks?.forEach { callback ->
                if (callback != null) {
                    requireNotNull(callback.type)
                }
            }
        }
    }

    /**
     * A null payload passes, but a present payload must have a label.
     */
    private fun validateAnalytics(analytics: AnalyticsPayload?) {
        analytics?.run {
            requireNotNull(label)
        }
    }
}
