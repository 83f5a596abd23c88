package app.refresh

/**
 * Sent by AlertRefresher when the fetch found no alert to show.
 */
object NoAlertFound : AlertAction
