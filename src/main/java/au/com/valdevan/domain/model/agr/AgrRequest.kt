/*
 * Serializable request that carries a single non-null income tier string.
 */
package au.com.valdevan.domain.model.agr

import kotlinx.serialization.Serializable

@Serializable
data class AgrRequest(val incomeTier: String)
