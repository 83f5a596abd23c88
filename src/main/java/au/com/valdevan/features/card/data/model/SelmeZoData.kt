/*
 * Bundles an icon, a heading and an optional description, address and alert. It can be both
 * serialized with kotlinx serialization and parcelled, and @Keep stops code shrinking from
 * removing it.
 */
package au.com.valdevan.features.card.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.card.model.Address
import app.card.model.AlertItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
@Parcelize
data class SelmeZoData(
    val icon: String,
    val heading: String,
    val description: String?,
    val address: Address?,
    val alert: AlertItem?
) : Parcelable
