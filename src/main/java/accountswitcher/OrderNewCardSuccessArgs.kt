/*
 * Rebuilds the success screen's single argument from a navigation Bundle. fromBundle runs three
 * checks in order, the presence of the key, then a supported class, then a non-null value, and
 * each has its own exception. It reads the "resultData" key that OrderNewCardSuccessAction writes.
 */
package accountswitcher

import android.os.Bundle
import androidx.navigation.NavArgs
import au.com.valdevan.features.common.ResultScreenData
import app.dispatch.BundleArgs

data class OrderNewCardSuccessArgs(
    val resultData: ResultScreenData
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(
            bundle: Bundle
        ) = OrderNewCardSuccessArgs(
            resultData = if (!BundleArgs.hasArgument(
                    bundle, "bundle", OrderNewCardSuccessArgs::class.java, "resultData")) {
                throw IllegalArgumentException("Required argument \"resultData\" is missing and does not have an android:defaultValue")
            } else if (!android.os.Parcelable::class.java.isAssignableFrom(ResultScreenData::class.java) && !java.io.Serializable::class.java.isAssignableFrom(
                    ResultScreenData::class.java)) {
                throw UnsupportedOperationException("${ResultScreenData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key holding null throws IllegalArgumentException; a value of another type
                // fails the cast with a ClassCastException.
                bundle["resultData"] as ResultScreenData? ?: throw IllegalArgumentException("Argument \"resultData\" is marked as non-null but was passed a null value.")
            }
        )
    }
}
