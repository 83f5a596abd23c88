/*
 * Serializable row model for one message; search matches its category, date and title.
 */
package app.inbox

import java.io.Serializable

data class MessageItem(
    val id: String,
    val date: String,
    val title: String,
    val category: String,
    val contentType: AttachmentType,
    val contentUrl: String?,
) : InboxFilter(), Serializable
