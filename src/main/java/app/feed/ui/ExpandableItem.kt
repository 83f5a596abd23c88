package app.feed.ui

/**
 * Base of the items that the feed and switchboard lists show.
 */
abstract class ExpandableItem
