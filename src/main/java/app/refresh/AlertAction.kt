package app.refresh

/**
 * What AlertRefresher emits through its alert flow: an alert to show, or none found.
 */
sealed interface AlertAction
