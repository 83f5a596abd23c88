package app.feed.ui

/** The navigation that a feed screen holds for its host; set by the host, read by no screen yet. */
interface FeedNavigation
