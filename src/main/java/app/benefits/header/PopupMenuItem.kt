package app.benefits.header

import app.feed.ui.FeedClickHandler
import au.com.valdevan.domain.model.ActionV2

/**
 * Declare the data for an item of a popup menu
 */
data class PopupMenuItem(
    val item: ActionV2?,
    val title: String,
    val icon: String,
    val onItemSelect: FeedClickHandler
)
