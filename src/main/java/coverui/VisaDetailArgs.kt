/*
 * Reads the visa detail screen's navigation arguments from a Bundle: the single string "data" is
 * required. fromBundle throws IllegalArgumentException when the key is absent, since there is no
 * default, or when it holds null, so every VisaDetailArgs holds a string.
 */
package coverui

import android.os.Bundle
import androidx.navigation.NavArgs

data class VisaDetailArgs(
    val data: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisaDetailArgs {
            bundle.classLoader = VisaDetailArgs::class.java.classLoader
            val __data: String?
            if (bundle.containsKey("data")) {
                __data = bundle.getString("data")
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return VisaDetailArgs(__data)
        }
    }
}
