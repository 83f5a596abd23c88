/*
 * Models the screen sections of a payload as one serializable record, each property decoded from
 * the JSON key of the same name; visaDetails reuses the Details type.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except documentLinks defaults to null, so decoding fails if the documentLinks key
 * is absent.
 */
@Serializable
data class Sections(
    @SerialName("bottomFloat")
    val bottomFloat: BottomFloat? = null,
    @SerialName("body")
    val body: Body? = null,
    @SerialName("details")
    val details: Details? = null,
    // Required in the payload, but may be null
    @SerialName("documentLinks")
    val documentLinks: DocumentLinks?,
    @SerialName("visaDetails")
    val visaDetails: Details? = null,
    @SerialName("heading")
    val heading: Heading? = null,
    @SerialName("summary")
    val summary: Summary? = null,
    @SerialName("contentElement")
    val contentElement: ContentElement? = null,
    @SerialName("actions")
    val actions: List<Action>? = null
)
