package app.claim

/**
 * Upload error: a single file is over the size limit.
 */
object FilesTooLarge
