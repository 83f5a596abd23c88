/*
 * Rebuilds the address confirmation screen's arguments from a navigation bundle. addressData and
 * contactId must both be present and non-null, or an IllegalArgumentException is thrown. The two
 * boolean flags are optional.
 */
package app.selmezo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.features.card.data.model.SelmeZoData
import java.io.Serializable

/**
 * Navigation arguments of the address confirmation screen.
 */
data class SelmeZoFragmentArgs(
    val addressData: SelmeZoData,
    val contactId: String,
    val isPolicyHolder: Boolean,
    val defaultTransition: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelmeZoFragmentArgs {
            // Sets the class loader before any read, so that custom classes stored in the bundle
            // can be loaded.
            bundle.classLoader = SelmeZoFragmentArgs::class.java.classLoader
            val __addressData: SelmeZoData?
            if (bundle.containsKey("addressData")) {
                // Only the class is checked. The stored value is read with get and cast to
                // SelmeZoData, so a value of another type fails in the cast.
                if (Parcelable::class.java.isAssignableFrom(SelmeZoData::class.java) ||
                    Serializable::class.java.isAssignableFrom(SelmeZoData::class.java)
                ) {
                    __addressData = bundle.get("addressData") as SelmeZoData?
                } else {
                    throw UnsupportedOperationException(
                        SelmeZoData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressData\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but null is rejected separately from a missing key, and both
            // cases throw.
            if (__addressData == null) {
                throw IllegalArgumentException("Argument \"addressData\" is marked as non-null but was passed a null value.")
            }
            val __contactId : String?
            if (bundle.containsKey("contactId")) {
                // getString returns null when the stored value is not a String, so that case also
                // ends in the null check.
                __contactId = bundle.getString("contactId")
                if (__contactId == null) {
                    throw IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue")
            }
            // Both flags fall back to true when absent from the bundle
            val __isPolicyHolder : Boolean
            if (bundle.containsKey("isPolicyHolder")) {
                __isPolicyHolder = bundle.getBoolean("isPolicyHolder")
            } else {
                __isPolicyHolder = true
            }
            val __defaultTransition : Boolean
            if (bundle.containsKey("defaultTransition")) {
                __defaultTransition = bundle.getBoolean("defaultTransition")
            } else {
                __defaultTransition = true
            }
            // Both required values are non-null at this point, because every null path has already
            // thrown.
            return SelmeZoFragmentArgs(__addressData, __contactId, __isPolicyHolder, __defaultTransition)
        }
    }
}
