/*
 * Defines the inbox list's message row. It is a data class that is also an InboxListItem and
 * Serializable, so it can be put into a Bundle or Intent.
 */
package au.com.valdevan.features.inbox

import inbox.ContentType
import inbox.InboxListItem
import java.io.Serializable

class InboxViewModel {

    sealed class ListItem {

        data class Message(
            val id: String,
            val date: String,
            val title: String,
            val category: String,
            val contentType: ContentType,
            val contentUrl: String?
        ) : InboxListItem(), Serializable
    }
}
