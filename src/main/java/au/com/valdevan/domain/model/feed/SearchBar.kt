/*
 * Carries optional search bar text, loading and visibility flags, and optional SearchBarData.
 */
package au.com.valdevan.domain.model.feed

data class SearchBar(
    val title: String?,
    val description: String?,
    val loading: Boolean,
    val switchboardData: SearchBarData?,
    val visible: Boolean
)
