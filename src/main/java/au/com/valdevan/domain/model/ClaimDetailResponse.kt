/*
 * Describes a claim detail response for kotlinx.serialization as a heading, an optional summary
 * and sections that hold bodies of items, all built from Field values. Alert items are turned into
 * domain Alert objects through mapToAlert.
 */
package au.com.valdevan.domain.model

import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType
import kotlinx.serialization.Serializable

/**
 * Passes values to Alert by position, with action before title and description, and turns the
 * severity string into an AlertType through AlertType.Companion.valueOf.
 */
fun ClaimDetailResponse.AlertItem.mapToAlert(): Alert =
    Alert(id, action, title, description, AlertType.Companion.valueOf(severity))

@Serializable
data class ClaimDetailResponse(
    val alerts: List<AlertItem>?,
    val heading: Heading,
    val summary: Summary?,
    val sections: List<Sections>,
    val footnote: String?,
) {
    // Only description has a default here, so by kotlinx.serialization's default settings every
    // other property must be present in the input, even nullable ones like action.
    @Serializable
    data class AlertItem(
        val id: String,
        val severity: String,
        val title: String,
        val description: String? = null,
        val action: ActionV2?,
    )

    @Serializable
    data class Heading(
        val icon: String?,
        val barTitle: Field?,
        val subtitle: Field?,
        val title: Field?,
        val status: Field?,
    )

    @Serializable
    data class Summary(
        val fields: List<Field>?,
    )

    @Serializable
    data class Sections(
        val heading: Heading?,
        val body: List<Body>?,
    ) {
        @Serializable
        data class Body(
            val title: Field?,
            val subtitle: Field?,
            val items: List<Item>?,
        )

        @Serializable
        data class Item(
            val title: Field?,
            val subtitle: Field?,
            val fields: List<Field>?,
        )
    }
}
