/*
 * Reads the resultData navigation argument out of a Bundle into a typed holder. fromBundle first
 * requires the key to be present, then checks that the value's type can travel in a Bundle, then
 * rejects a null value, throwing an exception at each failed step.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import au.com.valdevan.common.composable.ResultStateData

import java.io.Serializable

data class NewOrderCardResultFragmentArgs(
    val resultData: ResultStateData
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewOrderCardResultFragmentArgs {
            // Set before reading so the bundle can load ResultStateData's class when it unpacks
            // the stored value.
            bundle.classLoader = NewOrderCardResultFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("resultData")) {
                // Throws UnsupportedOperationException when ResultStateData is neither Parcelable
                // nor Serializable, since a Bundle could not have carried it.
                if (!Parcelable::class.java.isAssignableFrom(ResultStateData::class.java)
                    && !Serializable::class.java.isAssignableFrom(ResultStateData::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ResultStateData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null is rejected with IllegalArgumentException, just as a
                // missing key is.
                val resultData = bundle.get("resultData") as ResultStateData?
                    ?: throw IllegalArgumentException("Argument \"resultData\" is marked as non-null but was passed a null value.")
                NewOrderCardResultFragmentArgs(resultData)
            } else {
                throw IllegalArgumentException("Required argument \"resultData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
