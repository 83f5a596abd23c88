/*
 * Reads the make-payment result screen's navigation argument from a Bundle. The "data" key must be
 * present and must hold a non-null ResultResponseData; otherwise IllegalArgumentException is
 * thrown.
 */
package app.makepayment

import android.os.Bundle
import androidx.navigation.NavArgs
import au.com.valdevan.domain.model.ResultResponseData

data class MakePaymentResultFragmentArgs(
    val data: ResultResponseData,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MakePaymentResultFragmentArgs {
            // Setting this class's loader lets the stored ResultResponseData be rebuilt with the
            // app's classes.
            bundle.classLoader = MakePaymentResultFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null fails here, apart from the missing-key case
            // above.
            val __data = bundle.get("data") as ResultResponseData?
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return MakePaymentResultFragmentArgs(__data)
        }
    }
}
