/*
 * A failure result that carries the exception and always passes null to the Resource base.
 */
package app.claims.resource

data class ErrorResource(
    val errorData: Exception,
    override val data: Any? = null
) : Resource(null)
