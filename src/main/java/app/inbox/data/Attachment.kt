/*
 * Serializable attachment holding a name and its content as text.
 */
package app.inbox.data

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val content: String,
    val name: String
)
