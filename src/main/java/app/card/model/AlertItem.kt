/*
 * Alert entry that can be serialized or parcelled, with a required severity and description and a
 * title that may be null.
 */
package app.card.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("au.com.valdevan.features.card.data.model.SelmeZoData.AlertItem")
data class AlertItem(
    val severity: String,
    val description: String,
    val title: String?,
) : Parcelable
