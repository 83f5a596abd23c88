/*
 * Row model for one category in the sorted category list.
 */
package app.inbox

data class CategoryItem(
    val category: String,
) : InboxFilter()
