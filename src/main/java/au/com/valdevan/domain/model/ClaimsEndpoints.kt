/*
 * Holds one nullable string per claims operation; kotlinx.serialization uses the property names as
 * serialized keys, underscores and mixed case included.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ClaimsEndpoints(
    val get_categories: String?,
    val post_claim: String?,
    val start_session: String?,
    val check_status: String?,
    val submit_claim: String?,
    val submit_claim_v2: String?,
    val get_claimsHome_v2: String?,
    val get_claimDetails_v2: String?,
)
