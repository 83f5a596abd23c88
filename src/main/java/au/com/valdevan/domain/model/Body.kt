/*
 * Serializable body whose layouts and fields both default to null when the input omits them.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Body(
    val layouts: List<LayoutItem>? = null,
    val fields: Fields? = null
)
