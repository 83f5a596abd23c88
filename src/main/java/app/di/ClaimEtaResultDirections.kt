/*
 * Navigation action to the claim ETA result screen that carries one ResultResponseData under the
 * "resultData" key. Equality, hash and text form all come from that single value, so two instances
 * holding equal data compare equal.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.domain.model.ResultResponseData
import java.io.Serializable

public class ClaimEtaResultDirections(
    public val resultData: ResultResponseData,
) : NavDirections {
    override val actionId: Int = R.id.action_to_claimEtaResultFragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // The put method is chosen at runtime from the class, and Parcelable wins over
            // Serializable. If ResultResponseData implements neither, reading arguments throws,
            // but constructing the object does not.
            if (Parcelable::class.java.isAssignableFrom(ResultResponseData::class.java)) {
                result.putParcelable("resultData", this.resultData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultResponseData::class.java)) {
                result.putSerializable("resultData", this.resultData as Serializable)
            } else {
                throw UnsupportedOperationException(ResultResponseData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimEtaResultDirections) return false
        if (this.resultData != other.resultData) return false
        return true
    }

    override fun hashCode(): Int = this.resultData.hashCode()

    override fun toString(): String =
        "ActionToClaimEtaResultFragment(resultData=${this.resultData})"
}
