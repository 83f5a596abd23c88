package au.com.valdevan.features.claims.details

import au.com.valdevan.domain.model.Field

/**
 * The rows of a claim's detail sections, as SectionsMapper lays them out.
 */
sealed class DetailRow {
    data class Heading(val icon: String?, val title: String, val subtitle: String, val status: Field?) : DetailRow()
    class Divider : DetailRow()
    class Spacer : DetailRow()
    data class BodyTitle(val title: Field?, val subtitle: Field?) : DetailRow()
    data class ItemTitle(val title: Field) : DetailRow()
    data class ItemSubtitle(val subtitle: Field) : DetailRow()
    data class ItemField(val field: Field) : DetailRow()
}
