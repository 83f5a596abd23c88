/*
 * Holds the result screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires ResultStateData to be Parcelable or Serializable and the resultData key to be present
 * and non-null, throwing in each failing case rather than using a default. It reads the same key
 * that ToResultAction.arguments writes.
 */
package agr.update.result

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.common.composable.ResultStateData
import java.io.Serializable

data class AgrUpdateResultFragmentArgs(
    val resultData: ResultStateData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgrUpdateResultFragmentArgs {
            val __resultData : ResultStateData?
            bundle.setClassLoader(AgrUpdateResultFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("resultData")) {
                if (!Parcelable::class.java.isAssignableFrom(ResultStateData::class.java) && !Serializable::class.java.isAssignableFrom(
                        ResultStateData::class.java)) {
                    throw UnsupportedOperationException(ResultStateData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast accepts null, so the null check below is needed.
                __resultData = bundle.get("resultData") as ResultStateData?
                if (__resultData == null) {
                    throw IllegalArgumentException("Argument \"resultData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultData\" is missing and does not have an android:defaultValue")
            }

            return AgrUpdateResultFragmentArgs(__resultData)
        }
    }
}
