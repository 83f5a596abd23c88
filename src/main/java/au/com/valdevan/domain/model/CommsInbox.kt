/*
 * Serializable shape for a comms inbox: a nested endpoints object holding nullable comms-list and
 * message-detail strings.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CommsInbox(
    val endpoints: CommsInboxEndpoints,
) {
    @Serializable
    data class CommsInboxEndpoints(
        val get_comms_list: String?,
        val get_comms_message_detail: String?,
    )
}
