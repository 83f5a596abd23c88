package app.support3

/**
 * A blank spacer row of the benefit detail list.
 */
object SpacerItem
