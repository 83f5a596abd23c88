/*
 * Serializable wrapper whose only field holds the content endpoint strings.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val endpoints: ContentEndpoints,
)
