package app.support3

/**
 * A summary text row; a missing or blank text shows the default option text.
 */
data class SummaryItem(val text: String?)
