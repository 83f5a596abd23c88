package app.coverlist

/**
 * Base of the mode 1 rows of the cover list: features, titles, the summary and the close marker.
 */
abstract class CloseStateBase
