/*
 * Serializable name and description pair, either of which may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceInfo(
    val name: String?,
    val description: String?
)
