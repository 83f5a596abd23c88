/*
 * Serializable record of three non-null strings: a key, a type and a value.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Icon(
    val key: String,
    val type: String,
    val value: String
)
