/*
 * Wraps a SwitchboardSearchCard as a list item with no other state.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.SwitchboardSearchCard

class SwitchboardSearchItem(
    val card: SwitchboardSearchCard
) : ExpandableItem()
