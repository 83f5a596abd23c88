/*
 * Holds a nullable row limit with expand and collapse labels, serializable and Parcelable through
 * @Parcelize.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Expand (
    val maxRows: Int?,
    val collapseText: String?,
    val expandText: String?,
) : Parcelable
