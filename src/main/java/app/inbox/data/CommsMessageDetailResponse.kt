/*
 * Serializable top-level response whose data field holds the message detail wrapper.
 */
package app.inbox.data

import kotlinx.serialization.Serializable

@Serializable
data class CommsMessageDetailResponse(
    val data: CommsMessageDetailData
)
