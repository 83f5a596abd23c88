/*
 * Holds one timeline entry; subtitle may be null but has no default, so every constructor call
 * must supply it.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TimelineElement(val icon: String, val title: String, val body: String, val subtitle: String?) : Parcelable
