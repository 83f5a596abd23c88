/*
 * Rebuilds the three arguments of the important-info screen from a Bundle and gives them value
 * semantics. fromBundle reads actionArrayList, then name, then analyticsScreen, and throws at the
 * first one that is missing or null, so a caller gets either a fully populated instance or an
 * exception. Because the first property is an array, equals, hashCode and toString compare and
 * print its contents.
 */
package app.fragments

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * The default data class members would compare and hash the Array by reference, so two instances
 * holding equal actions would not be equal; the overrides below use content-based versions
 * instead.
 */
data class ImportantInfoFragmentArgs(val actionArrayList: Array<Action> ,val name: String,val analyticsScreen: AnalyticsScreen) :
    NavArgs {
    
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ImportantInfoFragmentArgs {
            // Sets the class loader before any read so the Bundle can unmarshal the app's
            // Parcelable classes, such as Action.
            bundle.setClassLoader(ImportantInfoFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("actionArrayList")) {
                // Each element is cast to Action, so a wrong element type throws
                // ClassCastException; a present key holding a null array throws
                // IllegalArgumentException instead.
                val actionArrayList = bundle.getParcelableArray("actionArrayList").let { parcelables ->
                    parcelables?.map { it as Action }?.toTypedArray()
                        ?: throw IllegalArgumentException("Argument \"actionArrayList\" is marked as non-null but was passed a null value.")
                }
                if (bundle.containsKey("name")) {
                    val name = bundle.getString("name") ?: throw IllegalArgumentException(
                        "Argument \"name\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("analyticsScreen")) {
                        // This tests the declared type, not the stored value, so the branch taken
                        // is the same on every call. The untyped bundle.get below is the
                        // deprecated call the function suppresses, and a stored value of another
                        // type throws ClassCastException.
                        if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java) ||
                            Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                            val analyticsScreen = bundle.get("analyticsScreen") as AnalyticsScreen? ?: throw IllegalArgumentException(
                                "Argument \"analyticsScreen\" is marked as non-null but was passed a null value.")
                            return ImportantInfoFragmentArgs(
                                actionArrayList,
                                name,
                                analyticsScreen
                            )
                        } else {
                            throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"analyticsScreen\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionArrayList\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashes consistent with contentEquals in equals.
        var result = actionArrayList.contentHashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + analyticsScreen.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImportantInfoFragmentArgs) {
            return false
        }

        if (!actionArrayList.contentEquals(other.actionArrayList)) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (analyticsScreen != other.analyticsScreen) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "ImportantInfoFragmentArgs(actionArrayList=${actionArrayList.contentToString()}, name=$name, analyticsScreen=$analyticsScreen)"
    }
}
