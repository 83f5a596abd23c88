/*
 * Serializable set of three nullable integers (annual, paid and remaining); nothing here keeps
 * them consistent with each other.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Service(
    val annual: Int?,
    val paid: Int?,
    val remaining: Int?,
)
