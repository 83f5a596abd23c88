/*
 * Marked for kotlinx.serialization with no defaults, so decoding fails whenever schemaReference,
 * type or version is absent.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val schemaReference: String,
    val type: String,
    val version: Int
)
