/*
 * Navigation action to the claim submission loading sheet, carrying an array of ImageScan and a
 * compensation flag. The array goes into the Bundle as a Parcelable array, so ImageScan must be
 * Parcelable for this to compile. Equality, hash and text form go by the array's contents, not its
 * identity.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.features.claims.models.ImageScan
import java.util.Arrays

public class ClaimSubmissionLoadingSheetDirections(
    public val claims: Array<ImageScan>,
    public val isCompensation: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_global_go_to_claimSubmissionLoadingSheet

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putParcelableArray("claims", this.claims)
            result.putBoolean("isCompensation", this.isCompensation)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimSubmissionLoadingSheetDirections) return false
        if (!Arrays.equals(this.claims, other.claims)) return false
        if (this.isCompensation != other.isCompensation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(this.claims)
        // Example: with an array hash of 5 and isCompensation true, the result is 31 * 5 + 1231 =
        // 1386, because a JVM Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + this.isCompensation.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionGlobalGoToClaimSubmissionLoadingSheet(claims=${Arrays.toString(this.claims)}, isCompensation=${this.isCompensation})"
}
