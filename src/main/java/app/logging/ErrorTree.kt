package app.logging

import timber.log.Timber

/**
 * Log tree that the application plants in debug builds.
 */
class ErrorTree : Timber.DebugTree()
