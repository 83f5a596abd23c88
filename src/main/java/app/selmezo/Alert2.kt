/*
 * Holds an alert's severity, its text and an optional title for the confirmation state.
 */
package app.selmezo

data class Alert2(
    val severity: String,
    val description: String,
    val title: String?,
)
