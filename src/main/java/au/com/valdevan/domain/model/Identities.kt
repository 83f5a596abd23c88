/*
 * The shape that a token's identities claim is decoded into.
 */
package au.com.valdevan.domain.model

data class Identities(
    val health: List<HealthIdentity>,
    val greenpass: List<GreenPass>,
    val partyId: String?
)
