/*
 * Serializable message holder; the list and its entries may be null.
 */
package app.inbox.data

import kotlinx.serialization.Serializable

@Serializable
data class MessageList(
    val list: List<Message2?>?,
) {
    override fun toString(): String = "Data(list=$list)"
}
