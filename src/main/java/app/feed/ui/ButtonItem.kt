/*
 * Presents a Button as a feed entry with no positions, taking its id from the button and using the
 * button's action as its one secondary action.
 */
package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.Button

class ButtonItem(
    val button: Button,
) : ExpandableItem(), FeedItem {
    override fun getFirstPosition(): Int? = null
    override fun getSecondaryActions(): List<ActionV2?> = listOf(button.action)
    override fun getLastPosition(): Int? = null

    override fun getId(): String? = button.id
}
