/*
 * Holds the two navigation arguments of the additional-document screen and rebuilds them from a
 * Bundle. fromBundle checks that categoryItem is present, reads it as ClaimCategoryItem and
 * rejects null, then requires the isChatEnabled key before reading it. Each failure throws rather
 * than falling back to a default.
 */
package app.claims.additionaldoc

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.domain.model.ClaimCategoryItem
import app.dispatch.BundleArgs

class AdditionalDocumentFragmentArgs(public val categoryItem: ClaimCategoryItem, public val isChatEnabled: Boolean) : androidx.navigation.NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        val that = other as AdditionalDocumentFragmentArgs
        if (this.categoryItem != that.categoryItem) return false
        return this.isChatEnabled == that.isChatEnabled
    }

    /**
     * Combines the two fields as 31 times categoryItem's hash plus isChatEnabled's hash, matching
     * the fields compared in equals.
     */
    override fun hashCode() = 31 * categoryItem.hashCode() + isChatEnabled.hashCode()

    override fun toString() = "AdditionalDocumentFragmentArgs(categoryItem=$categoryItem, isChatEnabled=$isChatEnabled)"

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AdditionalDocumentFragmentArgs {
            if (!BundleArgs.hasArgument(bundle, "bundle", AdditionalDocumentFragmentArgs::class.java, "categoryItem")) {
                throw IllegalArgumentException("Required argument \"categoryItem\" is missing and does not have an android:defaultValue")
            }

            val categoryItem: ClaimCategoryItem
            // This check fails only if ClaimCategoryItem is neither Parcelable nor Serializable,
            // and then it throws even when the key holds a value.
            if (Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java) ||
                java.io.Serializable::class.java.isAssignableFrom(
                    ClaimCategoryItem::class.java
                )
            ) {
               categoryItem = bundle.get("categoryItem") as ClaimCategoryItem?
                    ?: throw IllegalArgumentException("Argument \"categoryItem\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    ClaimCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // getBoolean returns false for a missing key, so containsKey is checked first to tell
            // an absent argument from a false one.
            if (!bundle.containsKey("isChatEnabled")) {
                throw IllegalArgumentException("Required argument \"isChatEnabled\" is missing and does not have an android:defaultValue")
            }

            val isChatEnabled = bundle.getBoolean("isChatEnabled")

            return AdditionalDocumentFragmentArgs(categoryItem, isChatEnabled)
        }
    }
}
