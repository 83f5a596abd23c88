package app.cover

/**
 * Defaults of the cover screens; CoverViewModel holds it.
 */
object CoverDefaults
