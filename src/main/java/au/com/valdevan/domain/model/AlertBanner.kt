/*
 * Nullable alert data (severity, message, details) that Android can parcel and kotlinx can
 * serialize.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AlertBanner(
    val severity: String?,
    val message: String?,
    val details: SectionContentData?
) : Parcelable
