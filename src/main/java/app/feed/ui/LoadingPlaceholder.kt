package app.feed.ui

/**
 * A placeholder row that the feed shows while it loads.
 */
object LoadingPlaceholder : ExpandableItem()
