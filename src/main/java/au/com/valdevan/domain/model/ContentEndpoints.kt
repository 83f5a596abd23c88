/*
 * Serializable set of nullable endpoint strings whose property names serve unchanged as the
 * serialized keys.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentEndpoints(
    val get_content: String?,
    val get_contentElement: String?,
    val get_content_url: String?,
    val get_lang: String?,
    val get_home: String?,
    val get_health_screen: String?,
)
