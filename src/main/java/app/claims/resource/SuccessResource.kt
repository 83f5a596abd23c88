/*
 * A success result whose data is both overridden here and passed to the Resource base.
 */
package app.claims.resource

data class SuccessResource(
    override val data: Any?
) : Resource(data)
