/*
 * Navigation action to the onboarding screen, carrying an optional SelmeZoData, a contact id and
 * two flags, and always adding isOrderCard = true to its arguments. Unlike the other actions here,
 * a SelmeZoData that is neither Parcelable nor Serializable does not cause a throw; the
 * addressData key is simply left out.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.features.card.data.model.SelmeZoData
import java.io.Serializable

public class OnboardingDirections(
    public val addressData: SelmeZoData?,
    public val contactId: String,
    public val isPolicyHolder: Boolean,
    public val defaultTransition: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_onboardingFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putString("contactId", this.contactId)
            // This is a fixed value, not a constructor parameter. equals therefore leaves it out,
            // while hashCode and toString still include it as a constant.
            result.putBoolean("isOrderCard", true)
            result.putBoolean("isPolicyHolder", this.isPolicyHolder)
            result.putBoolean("defaultTransition", this.defaultTransition)
            if (Parcelable::class.java.isAssignableFrom(SelmeZoData::class.java)) {
                // The nullable cast lets a null addressData be stored as a null entry under the
                // key.
                result.putParcelable("addressData", this.addressData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SelmeZoData::class.java)) {
                result.putSerializable("addressData", this.addressData as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingDirections) return false
        if (this.contactId != other.contactId) return false
        if (this.isPolicyHolder != other.isPolicyHolder) return false
        if (this.defaultTransition != other.defaultTransition) return false
        if (this.addressData != other.addressData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.contactId.hashCode()
        // Adds the constant 1231, the JVM hash of true, so every instance is shifted by the same
        // amount.
        result = 31 * result + true.hashCode()
        result = 31 * result + this.isPolicyHolder.hashCode()
        result = 31 * result + this.defaultTransition.hashCode()
        // A null addressData contributes 0; otherwise its own hash is folded in last.
        result = 31 * result + (this.addressData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionOnboardingFragment(contactId=${this.contactId}, isOrderCard=true, isPolicyHolder=${this.isPolicyHolder}, defaultTransition=${this.defaultTransition}, addressData=${this.addressData})"
}
