/*
 * Rebuilds a fragment's navigation arguments from a Bundle, which must hold a non-null
 * ClaimCategoryItem under the key "categoryItem". fromBundle checks three things in order: that
 * the argument is present, that ClaimCategoryItem can be stored in a Bundle, and that the stored
 * value is not null. Any failed check throws an exception instead of returning arguments.
 */
package app.claim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dispatch.BundleArgs
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.io.Serializable

data class AdditionalDocumentFragmentArgs(
    val categoryItem: ClaimCategoryItem,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdditionalDocumentFragmentArgs {
            val claimAdditionalDocumentFragmentArgs = AdditionalDocumentFragmentArgs::class.java
            // The result of this call decides whether "categoryItem" counts as supplied; false
            // throws IllegalArgumentException before the Bundle is read.
            val previousMatch = BundleArgs
                .hasArgument(
                    bundle,
                    "bundle",
                    claimAdditionalDocumentFragmentArgs,
                    "categoryItem",
                )
            if (!previousMatch) {
                val initialAsyncCheckLength = IllegalArgumentException(
                    "Required argument \"categoryItem\" is missing and does not have an android:defaultValue",
                )
                throw initialAsyncCheckLength
            }
            // This tests the class, not the value, so it passes or fails alike for every Bundle.
            if (!Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)
            ) {
                val initialAsyncCheckLength1 = UnsupportedOperationException(
                    "${ClaimCategoryItem::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.",
                )
                throw initialAsyncCheckLength1
            }
            // A value of another type under this key makes the cast throw ClassCastException.
            val item = bundle.get("categoryItem") as ClaimCategoryItem?
            if (item == null) {
                val throwableWrapper = IllegalArgumentException(
                    "Argument \"categoryItem\" is marked as non-null but was passed a null value.",
                )
                throw throwableWrapper
            } else {
                return AdditionalDocumentFragmentArgs(categoryItem = item)
            }
        }

    }
}
