package app.support3

/**
 * The row shown when a benefits list has nothing to list.
 */
object EmptyItem
