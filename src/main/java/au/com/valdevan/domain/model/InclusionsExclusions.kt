/*
 * Nested kotlinx.serialization data classes describe a searchable list screen: a title, footer,
 * sections and an optional panel, plus the items shown. Search filtering happens in
 * Item.containsString, which checks the item's own text and then hands off to its Summary.
 * Item.type is a plain String, while ItemType holds the matching lowercase values.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class InclusionsExclusions(val data: Data?) {

    @Serializable
    data class Data(
        val properties: Properties,
        val items: List<Item>
    ) {

        @Serializable
        data class Properties(
            val title: Title,
            val footer: String,
            val screenName: String,
            val searchEnabled: Boolean,
            val sections: List<Section>,
            val panel: Action?
        ) {
            @Serializable
            data class Title(
                val displayValue: String,
                val rawValue: Int,
                val displayName: String,
                val icon: String
            )

            @Serializable
            data class Section(
                val title: String,
                val types: List<String>,
                val visible: Boolean,
                val searchable: Boolean
            )
        }

        @Serializable
        data class Item(
            val id: Int,
            val title: String,
            val subtitle: String?,
            val type: String,
            val icon: String?,
            val summary: Summary
        ) {
            @Serializable
            data class Summary(
                val title: String?,
                val body: String?,
                val disclaimer: String?
            ) {
                /**
                 * Matches only title and body, ignoring case; a null field counts as no match and
                 * disclaimer is never searched. An empty query matches any non-null field, since
                 * contains("") is true.
                 */
                fun containsString(searchQuery: String): Boolean {
                    return title?.contains(searchQuery, ignoreCase = true) == true || body?.contains(searchQuery, ignoreCase = true) == true
                }
            }

            /**
             * Checks title, then subtitle, then the summary. Example: query "FENCE" matches
             * subtitle "Pool fence" even when title and summary lack it.
             */
            fun containsString(searchQuery: String): Boolean {
                return title.contains(searchQuery, ignoreCase = true) ||
                        subtitle?.contains(searchQuery, ignoreCase = true) == true ||
                        summary.containsString(searchQuery)
            }
        }

        /**
         * Item.type holds the raw string, so compare it with value ("inclusion"), not with the
         * enum name INCLUSION.
         */
        enum class ItemType(val value: String) {
            INCLUSION("inclusion"), EXCLUSION("exclusion")
        }
    }
}
