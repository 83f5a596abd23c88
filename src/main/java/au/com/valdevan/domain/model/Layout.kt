/*
 * Holds one serializable layout: a required list of detail link actions plus optional text, URLs,
 * style, field actions, a main action and empty-state content.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Only detailLinks has no default, so decoding input that lacks that key fails, while any other
 * missing key becomes null.
 */
@Serializable
data class Layout(
    val dataURL: String? = null,
    val detailLinks: List<Action>,
    val iconURL: String? = null,
    val imageURL: String? = null,
    val title: String? = null,
    val sectionId: String? = null,
    val isSkippable: Boolean? = null,
    val description: String? = null,
    val style: String? = null,
    val fields: List<Action>? = null,
    val emptyContent: LayoutItem? = null,
    val action: Action? = null,
    val rightDetails: String? = null,
    val rightTitle: String? = null,
    val branding: String? = null,
)
