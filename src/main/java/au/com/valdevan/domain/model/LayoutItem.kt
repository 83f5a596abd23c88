/*
 * Wraps a Layout with its type string, which the three flags compare against the alertBlock,
 * contact and primaryButton values.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutItem(
    val layout: Layout,
    val layoutType: String
) {
    val isAlertBlock: Boolean
        get() = layoutType == "alertBlock"

    val isContact: Boolean
        get() = layoutType == "contact"

    val isPrimaryButton: Boolean
        get() = layoutType == "primaryButton"
}
