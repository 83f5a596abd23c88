/*
 * Exposes a need-help card as a feed item with no positions and one action; equality is by
 * instance, not value.
 */
package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.NeedHelpCard

class NeedHelpItem(val card: NeedHelpCard, @get:JvmName("id") val id: String?) : ExpandableItem(), FeedItem {
    override fun getId(): String? = id

    override fun getFirstPosition(): Int? = null

    override fun getSecondaryActions(): List<ActionV2?> = listOf(card.action)

    override fun getLastPosition(): Int? = null
}
