/*
 * Serializable response wrapper whose nullable data holds the message list.
 */
package app.inbox.data

import kotlinx.serialization.Serializable

@Serializable
data class CommsResponse(
    val data: MessageList?,
)
