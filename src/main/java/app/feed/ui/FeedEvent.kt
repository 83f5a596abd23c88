package app.feed.ui

/**
 * Base of the list change events that FeedViewModel posts to listChanges.
 */
abstract class FeedEvent
