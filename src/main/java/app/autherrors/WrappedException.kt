package app.autherrors

/**
 * Any other failure of a request, carrying the exception that caused it.
 */
class WrappedException(message: String, cause: Throwable) : Exception(message, cause)
