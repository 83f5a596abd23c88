/*
 * Serializable message detail in which the attachments and body may each be null.
 */
package app.inbox.data

import kotlinx.serialization.Serializable

@Serializable
data class Detail(
    val attachments: List<Attachment>?,
    val body: String?
)
