/*
 * Holds the preview screen's two navigation arguments, rebuilt from a Bundle by fromBundle. Both
 * arguments are required: a missing key or a null category item throws IllegalArgumentException. A
 * category class that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package app.claims.preview2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.io.Serializable

data class ClaimPreviewFragmentArgs(
    val categoryItem: ClaimCategoryItem,
    val isChatEnabled: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimPreviewFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel the app's
            // category class.
            bundle.classLoader = ClaimPreviewFragmentArgs::class.java.classLoader
            val __categoryItem: ClaimCategoryItem?
            if (bundle.containsKey("categoryItem")) {
                // Either interface is accepted here, and the value is read with the untyped get
                // and then cast.
                if (Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java) || Serializable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                    __categoryItem = bundle.get("categoryItem") as ClaimCategoryItem?
                    if (__categoryItem == null) {
                        throw IllegalArgumentException("Argument \"categoryItem\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ClaimCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryItem\" is missing and does not have an android:defaultValue")
            }
            val __isChatEnabled: Boolean
            if (bundle.containsKey("isChatEnabled")) {
                // getBoolean is only reached when the key exists, so its default of false never
                // stands in for a missing flag.
                __isChatEnabled = bundle.getBoolean("isChatEnabled")
            } else {
                throw IllegalArgumentException("Required argument \"isChatEnabled\" is missing and does not have an android:defaultValue")
            }
            return ClaimPreviewFragmentArgs(__categoryItem, __isChatEnabled)
        }
    }
}
