package payments.model

import au.com.valdevan.domain.model.Field
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a missing header key fails decoding, but null is accepted.
 */
@Serializable
data class Fields(
    val header: Field?,
)
