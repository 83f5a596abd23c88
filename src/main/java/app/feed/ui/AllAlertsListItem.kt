package app.feed.ui

/**
 * Base of the rows of the all alerts list: the description and the alerts.
 */
abstract class AllAlertsListItem
