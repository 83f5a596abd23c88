/*
 * A serializable API response whose data section holds an optional cover content item.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class APIContent(
    val data: Data,
) {
    @Serializable
    data class Data(
        val cover: ContentData?,
    )
}
