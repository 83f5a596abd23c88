package app.claims.resource

/**
 * The outcome of a fetch: SuccessResource with its data, or ErrorResource with the failure.
 */
sealed class Resource(open val data: Any?)
