/*
 * Holds the one required navigation argument for the claim ETA result screen and rebuilds it from
 * a Bundle. fromBundle first checks that the key exists, then checks that the type can travel in a
 * Bundle, then reads the value. It throws IllegalArgumentException if the key is absent or holds
 * null.
 */
package app.claims

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.domain.model.ResultResponseData
import java.io.Serializable

data class ClaimEtaResultFragmentArgs(
    val resultData: ResultResponseData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimEtaResultFragmentArgs {
            // The class loader is set so that parcelled values stored in the bundle can be read
            // back as this app's classes.
            bundle.setClassLoader(ClaimEtaResultFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("resultData")) {
                throw IllegalArgumentException(
                    "Required argument \"resultData\" is missing and does not have an android:defaultValue"
                )
            }
            // This check depends only on the type, not on the bundle, and fails only if
            // ResultResponseData is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ResultResponseData::class.java) &&
                !Serializable::class.java.isAssignableFrom(ResultResponseData::class.java)
            ) {
                throw UnsupportedOperationException(
                    ResultResponseData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return ClaimEtaResultFragmentArgs(
                bundle["resultData"] as ResultResponseData?
                    ?: throw IllegalArgumentException(
                        "Argument \"resultData\" is marked as non-null but was passed a null value."
                    )
            )
        }
    }
}
