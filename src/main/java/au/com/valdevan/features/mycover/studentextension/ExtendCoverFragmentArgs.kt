/*
 * Holds the one optional actionDataKey argument of the extend-cover fragment, read from its
 * arguments Bundle. Equality, hash and text are all derived from that single key.
 */
package au.com.valdevan.features.mycover.studentextension

import android.os.Bundle
import androidx.navigation.NavArgs

class ExtendCoverFragmentArgs(
    val actionDataKey: String?
) : NavArgs {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendCoverFragmentArgs) return false
        if (actionDataKey != other.actionDataKey) return false
        return true
    }

    override fun hashCode(): Int {
        return actionDataKey?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ExtendCoverFragmentArgs(actionDataKey=$actionDataKey)"
    }



    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtendCoverFragmentArgs {
            // The class loader is set before anything is read, so the Bundle unpacks its contents
            // with this module's classes.
            bundle.classLoader = ExtendCoverFragmentArgs::class.java.classLoader
            return ExtendCoverFragmentArgs(
                if (bundle.containsKey("actionDataKey")) bundle.getString("actionDataKey") else "null"
            )
        }
    }
}
