package app.support3

/**
 * The loading row of a benefits list.
 */
object WaitingItem
