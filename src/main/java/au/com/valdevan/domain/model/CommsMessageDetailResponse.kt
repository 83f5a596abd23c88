/*
 * Serializable shape of a message detail response, nested as data, then detail, then attachments.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CommsMessageDetailResponse(
    val data: Data
) {
    @Serializable
    data class Data(
        val detail: Detail
    )

    /**
     * Body and attachments accept null, but each attachment needs a non-null content and name.
     */
    @Serializable
    data class Detail(
        val attachments: List<Attachment>?,
        val body: String?
    )

    @Serializable
    data class Attachment(
        val content: String,
        val name: String
    )
}
