/*
 * Carries the arguments for the navigation action to the claim preview screen: the action id, plus
 * a category item and a chat flag packed into a Bundle. Instances compare and hash by both values,
 * so two actions with equal arguments are interchangeable.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.io.Serializable

class ClaimCategoryPreviewNavAction(
    val categoryItem: ClaimCategoryItem,
    val isChatEnabled: Boolean
) : NavDirections {
    override val actionId: Int = R.id.actionToClaimPreviewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the instance, so every access takes the same
            // branch; Parcelable would win if ClaimCategoryItem implemented both.
            if (Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                result.putParcelable("categoryItem", this.categoryItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                result.putSerializable("categoryItem", this.categoryItem as Serializable)
            } else {
                // If the class implements neither interface, the item cannot go into a Bundle, so
                // reading arguments fails with UnsupportedOperationException.
                throw UnsupportedOperationException(ClaimCategoryItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // These key strings must match the argument names the destination reads; a new Bundle
            // is built on each access.
            result.putBoolean("isChatEnabled", this.isChatEnabled)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimCategoryPreviewNavAction) return false

        if (categoryItem != other.categoryItem) return false
        if (isChatEnabled != other.isChatEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = categoryItem.hashCode()
        // Standard 31-multiplier mix: with a categoryItem hash of 2 and isChatEnabled true
        // (Boolean hash 1231), the result is 62 + 1231 = 1293.
        result = 31 * result + isChatEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToClaimPreviewFragment(categoryItem=$categoryItem, isChatEnabled=$isChatEnabled)"
    }
}
