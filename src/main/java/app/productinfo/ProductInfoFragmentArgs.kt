/*
 * Reads the product info screen's navigation argument from a Bundle, defaulting to Extra when the
 * key is absent.
 */
package app.productinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import java.io.Serializable

data class ProductInfoFragmentArgs(val pageType: ProductInfoType = ProductInfoType.Extra) :
    NavArgs {
    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): ProductInfoFragmentArgs {
            val pageType: ProductInfoType
            // The bundle's class loader is set to this class's loader before any value is read, so
            // the stored pageType can be unmarshalled.
            bundle.classLoader = ProductInfoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pageType")) {
                pageType = ProductInfoType.Extra
            } else {
                // The type is only checked when the key is present. A type that is neither
                // Parcelable nor Serializable is rejected with UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(ProductInfoType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ProductInfoType::class.java)
                ) throw UnsupportedOperationException(
                    "${ProductInfoType::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.",
                )

                // A key that is present but holds null is treated differently from a missing key.
                // Example: a bundle with pageType set to null throws, while an empty bundle yields
                // Extra.
                pageType = bundle["pageType"] as ProductInfoType?
                    ?: throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
            }
            return ProductInfoFragmentArgs(pageType)
        }
    }
}
