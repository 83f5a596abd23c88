package app.support3

/**
 * A section title row, given as a string resource.
 */
data class TitleResItem(val textRes: Int)
