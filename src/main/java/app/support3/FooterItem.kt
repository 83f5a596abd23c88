package app.support3

/**
 * A small divider row at the foot of a benefit detail section.
 */
object FooterItem
