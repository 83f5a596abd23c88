/*
 * Defines a closed set of four alert styles, each pairing a severity string with drawable and
 * colour resources for the background, icon, text and chevron. Callers resolve a style from a raw
 * severity through the companion's valueOf, which compares that value against each object's type
 * string. Because the class is sealed and every subtype is a data object, each style is a single
 * shared instance that a when expression can match exhaustively. Being Parcelable lets an Alert,
 * which holds one, be written to a Parcel.
 */
package au.com.valdevan.domain.model.alert

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import au.com.valdevan.R
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AlertType(
    val type: String,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val iconColorRes: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val chevronColorRes: Int,
    @DrawableRes val iconRes: Int
) : Parcelable {
    companion object {
        /**
         * Maps a severity string to its alert type, falling back to [Info] when it is unknown.
         */
        fun valueOf(severity: String?): AlertType =
            when (severity) {
                // Matching is exact and case-sensitive, so "warn" gives Warning, while "warning",
                // "Info" or null fall through to Info.
                Info.type -> Info
                Warning.type -> Warning
                Success.type -> Success
                Error.type -> Error
                else -> Info
            }
    }

    /**
     * In each of the four styles, the chevron reuses the icon colour resource rather than having
     * its own.
     */
    data object Info : AlertType(
        type = "info",
        backgroundRes = R.drawable.bg_alert_info,
        backgroundColorRes = R.color.alert_color_background_material_info,
        iconRes = R.drawable.ic_alert_info_solid,
        iconColorRes = R.color.alert_color_icon_info,
        textColorRes = R.color.alert_color_text_info,
        chevronColorRes = R.color.alert_color_icon_info
    )

    data object Warning : AlertType(
        type = "warn",
        backgroundRes = R.drawable.bg_alert_warning,
        backgroundColorRes = R.color.alert_color_background_material_warning,
        iconRes = R.drawable.ic_alert_warning_solid,
        iconColorRes = R.color.alert_color_icon_warning,
        textColorRes = R.color.alert_color_text_warning,
        chevronColorRes = R.color.alert_color_icon_warning
    )

    data object Success : AlertType(
        type = "success",
        backgroundRes = R.drawable.bg_alert_success,
        backgroundColorRes = R.color.alert_color_background_material_success,
        iconRes = R.drawable.ic_alert_success_solid,
        iconColorRes = R.color.alert_color_icon_success,
        textColorRes = R.color.alert_color_text_success,
        chevronColorRes = R.color.alert_color_icon_success
    )

    data object Error : AlertType(
        type = "error",
        backgroundRes = R.drawable.bg_alert_error,
        backgroundColorRes = R.color.alert_color_background_material_error,
        iconRes = R.drawable.ic_alert_error_solid,
        iconColorRes = R.color.alert_color_icon_error,
        textColorRes = R.color.alert_color_text_error,
        chevronColorRes = R.color.alert_color_icon_error
    )
}
