/*
 * Holds one claim category as a parcelable value, with display flags computed from which optional
 * alert fields are set.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import au.com.valdevan.R
import kotlinx.parcelize.Parcelize

/**
 * Because isSelected is a constructor var, it takes part in equals and hashCode, so toggling it
 * makes an otherwise identical item unequal.
 */
@Parcelize
data class ClaimCategoryItem(
    val code: String?,
    val name: String?,
    val icon: String?,
    val alertTitle: String?,
    val alertMessage: String?,
    val alertAction: Action?,
    val alertIcon: String?,
    val alertBanner: AlertBanner?,
    val description: DisplayHtml?,
    val subtitle: String?,
    val askCompensationQuestion: Boolean,
    var isSelected: Boolean = false,
    val iconDefault: Int = R.drawable.ic_extras,
    val analytics: AnalyticsPayload?,
    val categoryId: String? = null,
    val estimatedProcessingDays: Int? = null
) : Parcelable {
    /**
     * True only when both alertTitle and alertMessage are non-null; alertIcon, alertBanner and
     * alertAction play no part.
     */
    fun isAdditionalDocRequired(): Boolean {
        return alertTitle != null && alertMessage != null
    }

    val showAlertBanner: Boolean
        get() = alertBanner != null

    val showLearnMoreButton: Boolean
        get() = alertAction != null
}
