/*
 * Holds a support document's nullable title plus optional subtitle and details, which default to
 * null when omitted.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SupportDocument(val title: String?, val subtitle: String? = null, val details: SectionContentData? = null) : Parcelable
