package app.dispatch

/**
 * The error for an element that should not be there.
 */
object IterationErrors {

    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): Throwable =
        IllegalStateException("Unexpected element: " + iterator.next())
}
