package app.benefits.header

/**
 * State of the feed as it loads: Local (cached), Remote (fetched) or Error.
 */
sealed interface ViewState
