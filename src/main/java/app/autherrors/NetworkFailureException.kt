package app.autherrors

/**
 * A request that failed for want of a network: a socket error, a timeout or an unknown host.
 */
class NetworkFailureException(message: String, cause: Throwable) : Exception(message, cause)
