package app.coverlist

/**
 * Base of the mode 1 rows of the cover list: features, titles and the summary.
 */
abstract class CoverHeaderRow
