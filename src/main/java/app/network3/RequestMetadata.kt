package app.network3

/**
 * Marks a service call that carries the request metadata.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestMetadata
