/*
 * Flattens a claim detail response into an ordered list of display rows. Each section adds a
 * heading and a divider. Each of its bodies adds a spacer, divider, title and divider. Each item
 * adds a spacer, divider, any title and subtitle, a divider, its fields and a divider.
 */
package au.com.valdevan.features.claims.details

import androidx.arch.core.util.Function
import au.com.valdevan.domain.model.ClaimDetailResponse

object SectionsMapper : Function<ClaimDetailResponse?, List<DetailRow>?> {
    override fun apply(input: ClaimDetailResponse?): List<DetailRow>? {
        // A null response returns null, not an empty list.
        return input?.let { response ->
            val list = mutableListOf<DetailRow>()
            response.sections.forEach { section ->
                // Heading
                list += DetailRow.Heading(
                        icon = section.heading?.icon,
                        title = section.heading?.title?.displayValue ?: "",
                        subtitle = section.heading?.subtitle?.displayValue ?: "",
                        status = section.heading?.status
                )
                list += DetailRow.Divider()
                // Example: a section with one body holding one item with a title and one field
                // gives 12 rows: heading, divider, spacer, divider, body title, divider, spacer,
                // divider, item title, divider, field, divider.
                section.body?.forEach { body ->
                    list += DetailRow.Spacer()
                    list += DetailRow.Divider()
                    // Body
                    list += DetailRow.BodyTitle(title = body.title,
                            subtitle = body.subtitle)
                    list += DetailRow.Divider()
                    body.items?.forEach { item ->
                        list += DetailRow.Spacer()
                        list += DetailRow.Divider()
                        // Item
                        if (item.title != null) list += DetailRow.ItemTitle(item.title)
                        if (item.subtitle != null) list += DetailRow.ItemSubtitle(item.subtitle)
                        list += DetailRow.Divider()
                        item.fields?.forEach { field -> list += DetailRow.ItemField(field) }
                        list += DetailRow.Divider()
                    }
                }
            }
            list
        }
    }
}
