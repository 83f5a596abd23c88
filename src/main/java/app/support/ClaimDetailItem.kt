package app.support

/**
 * Base of the rows of a claim's detail screen.
 */
abstract class ClaimDetailItem
