/*
 * Navigation arguments for the claim review screen: a required claim category item and a required
 * chat flag. fromBundle reads both from a Bundle. It rejects a missing key, a null item, and an
 * item type that is neither Parcelable nor Serializable. equals, hashCode and toString all treat
 * the two fields as the value.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import app.dispatch.BundleArgs
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.io.Serializable
import androidx.navigation.NavArgs as FragmentArgs

class ClaimReviewFragmentArgs(
    val categoryItem: ClaimCategoryItem,
    val isChatEnabled: Boolean
) : FragmentArgs {

    /**
     * Two instances are equal only when both the chat flag and the category item match; the item
     * is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClaimReviewFragmentArgs) {
            return false
        }
        if (isChatEnabled != other.isChatEnabled) {
            return false
        }
        if (categoryItem != other.categoryItem) {
            return false
        }
        return true
    }

    /**
     * The flag's hash is multiplied by 31 and the item's hash is added; for example, true hashes
     * to 1231, which gives 38161 plus the item hash.
     */
    override fun hashCode(): Int {
        val result = isChatEnabled.hashCode() * 31
        return categoryItem.hashCode() + result
    }

    override fun toString(): String {
        return "ClaimReviewFragmentArgs(isChatEnabled=$isChatEnabled, categoryItem=$categoryItem)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimReviewFragmentArgs {
            // This check runs before any categoryItem check, so when both keys are missing the
            // isChatEnabled failure is the one reported.
            if (!BundleArgs.hasArgument(bundle, "bundle", ClaimReviewFragmentArgs::class.java, "isChatEnabled")) {
                throw IllegalArgumentException("Required argument \"isChatEnabled\" is missing and does not have an android:defaultValue")
            }
            val isChatEnabled = bundle.getBoolean("isChatEnabled")
            if (!bundle.containsKey("categoryItem")) {
                throw IllegalArgumentException("Required argument \"categoryItem\" is missing and does not have an android:defaultValue")
            }
            // This type check does not depend on the bundle contents; it only inspects the
            // ClaimCategoryItem class.
            if (!Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)
            ) {
                throw UnsupportedOperationException(ClaimCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey test and is rejected
            // here instead.
            val categoryItem = bundle.get("categoryItem") as ClaimCategoryItem?
                ?: throw IllegalArgumentException("Argument \"categoryItem\" is marked as non-null but was passed a null value.")
            return ClaimReviewFragmentArgs(categoryItem, isChatEnabled)
        }
    }
}
