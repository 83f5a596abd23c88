/*
 * Event carrying a URL for the category screen to handle.
 */
package claims.selectcategory

data class HandleUrl(
    val url: String,
) : SelectACategoryEvent
