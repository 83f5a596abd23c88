/*
 * Describes the navigation from the claim categories screen to the additional document screen and
 * carries the chosen category as the "categoryItem" argument. The arguments getter builds a new
 * Bundle on each read. It stores the item as Parcelable when its class implements Parcelable,
 * otherwise as Serializable, and throws UnsupportedOperationException when the class is neither.
 * Equality and hash depend only on the category item.
 */
package app.claims.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.io.Serializable

class ClaimCategoryNavAction(val categoryItem: ClaimCategoryItem) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is made on the declared class, so every instance takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                bundle.putParcelable("categoryItem", categoryItem as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                    throw UnsupportedOperationException(ClaimCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("categoryItem", categoryItem as Serializable)
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_claimCategoriesFragment_to_additionalDocumentFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClaimCategoryNavAction) {
            return false
        }
        if (categoryItem != other.categoryItem) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = categoryItem.hashCode()

    override fun toString(): String =
        "ActionClaimCategoriesFragmentToAdditionalDocumentFragment(categoryItem=$categoryItem)"
}
