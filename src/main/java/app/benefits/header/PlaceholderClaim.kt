package app.benefits.header

/**
 * A placeholder entry of the recent claims list while the claims load.
 */
object PlaceholderClaim : CardItem()
