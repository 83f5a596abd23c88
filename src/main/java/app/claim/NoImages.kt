package app.claim

/**
 * Image state: the claim holds no scan.
 */
object NoImages
