package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Represents a category.
 *
 * @property alertMessage Alert message of the category. Optional.
 * @property alertTitle Title of the above message. Optional.
 * @property alertAction Action of the alert. Optional.
 * @property alertIcon Icon of the alert. Optional.
 * @property alertBanner Alert banner of the category. Optional.
 * @property code Code of the category. Optional.
 * @property description Description of the category, [DisplayHtml]. Optional.
 * @property icon Name of the icon of the category.
 * @property name Name of the category. Optional.
 * @property subtitle Subtitle of the category. Optional.
 * @property askCompensationQuestion Whether the compensation question should be asked. Optional.
 * @property estimatedProcessingDays Estimated number of processing days. Optional.
 * @property analytics Analytics payload of the category. Optional.
 * @property categoryId Id of the category. Optional.
 */


@Serializable
data class Category(
    val alertMessage: String?,
    val alertTitle: String?,
    val alertAction: Action?,
    val alertIcon: String?,
    val alertBanner: AlertBanner?,
    val code: String?,
    val description: DisplayHtml?,
    val icon: String,
    val name: String?,
    val subtitle: String?,
    val askCompensationQuestion: Boolean?,
    val estimatedProcessingDays: Int?,
    val analytics: AnalyticsPayload?,
    val categoryId: String?
)
