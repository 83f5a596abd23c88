/*
 * Holds an optional product; a missing field deserializes to null by default.
 */
package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ProductHeld(
    val product: HealthPolicyProduct? = null
) : Parcelable
