/*
 * Wraps a feed header as an expandable list item labelled HeroIllustration.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.FeedHeader

data class HeroIllustrationItem(val feedHeader: FeedHeader) : ExpandableItem() {
    override fun toString(): String = "HeroIllustration(feedHeader=$feedHeader)"
}
