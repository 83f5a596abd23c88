package app.support3

/**
 * A divider row of the benefit detail list.
 */
object DividerItem
