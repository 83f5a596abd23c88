package app.claim

/**
 * Image state: the claim holds at least one scan.
 */
object ImagesAvailable
