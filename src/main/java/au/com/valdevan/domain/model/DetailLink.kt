/*
 * Serializable link made of a URL and a title, both non-null strings.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DetailLink(
    val url: String,
    val title: String
)
