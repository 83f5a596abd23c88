package app.ui2

import app.inbox.AttachmentType
import app.inbox.MessageItem
import app.inbox.data.Message2
import app.ui.formatDate
import app.ui.parseDate

/**
 * The inbox row of a message: the sent date as row text, and the attachment type its content type
 * names (NONE for any other).
 */
fun Message2.toUiModel(): MessageItem = MessageItem(
    id,
    parseDate(sentDate).formatDate("dd MMM yyyy"),
    title,
    category,
    AttachmentType.values().firstOrNull { it.contentType == contentType } ?: AttachmentType.NONE,
    contentUrl,
)
