/*
 * Feed button data with a required action and title, parcelable and serializable, whose colour and
 * icon may be null.
 */
package au.com.valdevan.domain.model.feed

import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Button(
    val id: String,
    val action: ActionV2,
    val title: String,
    val backgroundColour: String?,
    val icon: String?
): Parcelable
