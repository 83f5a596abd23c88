/*
 * Serializable holder of one string-to-string map, stored in the language property.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LangDataContainer(
    val language: Map<String, String>
)
