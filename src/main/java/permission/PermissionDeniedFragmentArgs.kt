package permission

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The permission denied screen's arguments: the permissions that were denied, as its openers put
 * them (bundleOf("permissions" to Array<String>)).
 */
data class PermissionDeniedFragmentArgs(
    val permissions: Array<String>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionDeniedFragmentArgs {
            val __permissions : Array<String>?
            bundle.setClassLoader(PermissionDeniedFragmentArgs::class.java.classLoader)
            // A missing key throws, and a key present with a null value also throws, so
            // permissions is never null.
            if (bundle.containsKey("permissions")) {
                __permissions = bundle.getStringArray("permissions")
                if (__permissions == null) {
                    throw IllegalArgumentException("Argument \"permissions\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"permissions\" is missing and does not have an android:defaultValue")
            }

            return PermissionDeniedFragmentArgs(__permissions)
        }
    }
}
