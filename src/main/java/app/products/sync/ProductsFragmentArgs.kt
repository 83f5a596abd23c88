/*
 * Navigation arguments for the products screen, where mode is required and non-null and filePath
 * is optional. fromBundle rebuilds them from a Bundle and fails early with a described exception.
 */
package app.products.sync

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.dispatch.BundleArgs
import au.com.valdevan.features.products.Mode
import java.io.Serializable

data class ProductsFragmentArgs(val mode: Mode, val filePath: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
            // A missing "mode" key throws IllegalArgumentException before anything is read.
            if (!BundleArgs.hasArgument(bundle, "bundle", ProductsFragmentArgs::class.java, "mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // Mode must be Parcelable or Serializable, and a Kotlin enum passes because enums are
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Mode::class.java) && !Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                throw UnsupportedOperationException(Mode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val mode = bundle["mode"] as Mode?
            if (mode == null) {
                throw java.lang.IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            }
            // getString returns null when filePath is absent, which matches the default.
            return ProductsFragmentArgs(mode, bundle.getString("filePath"))
        }
    }
}
