/*
 * Serializable pair of a name and a URL string, both non-null with no defaults.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class KaosAccess(
    val name: String,
    val url: String
)
