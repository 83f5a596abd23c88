/*
 * Header row above search results or the category list.
 */
package app.inbox

data class SearchHeader(
    val title: String,
) : InboxFilter()
