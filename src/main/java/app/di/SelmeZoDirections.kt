/*
 * Navigation action to the SelmeZo screen, carrying a required SelmeZoData, a contact id and two
 * flags. The getter writes addressData first, as Parcelable or Serializable depending on the
 * runtime type check, then the string and the booleans. equals and hashCode cover all four fields
 * in the same order.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.features.card.data.model.SelmeZoData
import java.io.Serializable

public class SelmeZoDirections(
    public val addressData: SelmeZoData,
    public val contactId: String,
    public val isPolicyHolder: Boolean,
    public val defaultTransition: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_selmeZoFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Unlike OnboardingDirections, where the same data is optional and silently skipped, a
            // SelmeZoData that is neither Parcelable nor Serializable makes this getter throw
            // before any other key is written.
            if (Parcelable::class.java.isAssignableFrom(SelmeZoData::class.java)) {
                result.putParcelable("addressData", this.addressData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelmeZoData::class.java)) {
                result.putSerializable("addressData", this.addressData as Serializable)
            } else {
                throw UnsupportedOperationException(SelmeZoData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("contactId", this.contactId)
            result.putBoolean("isPolicyHolder", this.isPolicyHolder)
            result.putBoolean("defaultTransition", this.defaultTransition)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelmeZoDirections) return false
        if (this.addressData != other.addressData) return false
        if (this.contactId != other.contactId) return false
        if (this.isPolicyHolder != other.isPolicyHolder) return false
        if (this.defaultTransition != other.defaultTransition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.addressData.hashCode()
        result = 31 * result + this.contactId.hashCode()
        result = 31 * result + this.isPolicyHolder.hashCode()
        result = 31 * result + this.defaultTransition.hashCode()
        // Example with an addressData hash of 1, a contactId hash of 2 and both flags false: 31 *
        // 1 + 2 = 33, then 31 * 33 + 1237 = 2260, then 31 * 2260 + 1237 = 71297.
        return result
    }

    override fun toString(): String =
        "ActionSelmeZoFragment(addressData=${this.addressData}, contactId=${this.contactId}, isPolicyHolder=${this.isPolicyHolder}, defaultTransition=${this.defaultTransition})"
}
