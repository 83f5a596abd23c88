/*
 * Serializable and parcelable postal address holding a full name, street, city, state and
 * postcode, each a required non-null string.
 */
package app.card.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.card.data.model.SelmeZoData.Address")
@Parcelize
data class Address(
    val fullName: String,
    val street: String,
    val city: String,
    val state: String,
    val postcode: String,
) : Parcelable
