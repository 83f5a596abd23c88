package app.coverlist

/**
 * Base of the mode 0 rows of the cover list: actions, label and value rows, and the empty and
 * loading markers.
 */
abstract class CoverDetailRow
