package app.inbox.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single inbox message; only [contentUrl] may be missing from the payload.
 */
@Serializable
@SerialName("au.com.valdevan.features.inbox.data.model.Message")
data class Message2(
    val id: String,
    val title: String,
    val category: String,
    val sentDate: String,
    val contentType: String,
    val contentUrl: String? = null,
) {
    /**
     * The fixed "Message" label means renaming this class changes neither this output nor the
     * serial name set above.
     */
    override fun toString(): String =
        "Message(id=$id, title=$title, category=$category, sentDate=$sentDate, contentType=$contentType, contentUrl=$contentUrl)"
}
