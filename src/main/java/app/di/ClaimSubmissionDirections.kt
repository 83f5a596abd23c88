/*
 * Navigation actions for the claim flow. The class carries ClaimSubmissionSuccessData to the claim
 * submission screen, and its companion builds an action to the claim categories screen. The class
 * stores its data under "successData", choosing Parcelable or Serializable at runtime, and bases
 * equality and hash on that one value.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import java.io.Serializable

public class ClaimSubmissionDirections(
    public val successData: ClaimSubmissionSuccessData,
) : NavDirections {
    override val actionId: Int = R.id.action_to_claimSubmissionFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is checked first. A type that implements neither interface makes every
            // read of arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ClaimSubmissionSuccessData::class.java)) {
                result.putParcelable("successData", this.successData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClaimSubmissionSuccessData::class.java)) {
                result.putSerializable("successData", this.successData as Serializable)
            } else {
                throw UnsupportedOperationException(ClaimSubmissionSuccessData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimSubmissionDirections) return false
        if (this.successData != other.successData) return false
        return true
    }

    override fun hashCode(): Int = this.successData.hashCode()

    override fun toString(): String =
        "ActionToClaimSubmissionFragment(successData=${this.successData})"

    public companion object {
        /** The claim categories screen, opened from [fromScreen]; [disabled] turns its categories off. */
        public fun toClaimCategory(fromScreen: AnalyticsScreen, disabled: Boolean): NavDirections =
            object : NavDirections {
                override val actionId: Int = R.id.action_to_claimCategory
                // bundleOf picks the put method from each value's runtime type and throws
                // IllegalArgumentException for a type it cannot store.
                override val arguments: Bundle = bundleOf("fromScreen" to fromScreen, "disabled" to disabled)
            }
    }
}
