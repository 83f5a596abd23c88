/*
 * Holds the result data for the payment success screen as navigation arguments and rebuilds it
 * from a Bundle through fromBundle.
 */
package app.makepayment

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.features.common.ResultScreenData
import java.io.Serializable
import androidx.navigation.NavArgs

data class MakePaymentSuccessFragmentArgs(

    val resultData: ResultScreenData,
) : NavArgs  {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakePaymentSuccessFragmentArgs {
            // The class loader is set first so that the stored Parcelable or Serializable value
            // can be resolved when it is read.
            bundle.classLoader = MakePaymentSuccessFragmentArgs::class.java.classLoader
            val __resultData : ResultScreenData?
            if (bundle.containsKey("resultData")) {
                // A missing key or a null value throws IllegalArgumentException, and a type that
                // is neither Parcelable nor Serializable throws UnsupportedOperationException. The
                // returned args therefore always hold non-null data.
                if (Parcelable::class.java.isAssignableFrom(ResultScreenData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultScreenData::class.java)) {
                    __resultData = bundle.get("resultData") as ResultScreenData?
                    if (__resultData == null) {
                        throw IllegalArgumentException("Argument \"resultData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ResultScreenData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultData\" is missing and does not have an android:defaultValue")
            }
            return MakePaymentSuccessFragmentArgs(__resultData)
        }

    }
}
