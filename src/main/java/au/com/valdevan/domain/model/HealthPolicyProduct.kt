/*
 * Carries a health policy product's identifiers, name, excess and type. It can be serialized with
 * kotlinx and passed between Android components as a Parcelable. writeToParcel and CREATOR are
 * written by hand, so the two must stay in step.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HealthPolicyProduct(
    val productId: String? = null,
    val productCode: String? = null,
    val productName: String? = null,
    val excess: Int = 0,
    val type: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel; changing one side alone
     * shifts every later read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productCode)
        dest.writeString(productName)
        dest.writeInt(excess)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthPolicyProduct> =
            object : Parcelable.Creator<HealthPolicyProduct> {
                override fun createFromParcel(parcel: Parcel): HealthPolicyProduct {
                    return HealthPolicyProduct(
                        productId = parcel.readString(),
                        productCode = parcel.readString(),
                        productName = parcel.readString(),
                        excess = parcel.readInt(),
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<HealthPolicyProduct?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
