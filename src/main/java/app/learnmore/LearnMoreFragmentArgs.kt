/*
 * Rebuilds the learn more screen's navigation arguments from a Bundle, requiring a non-null
 * "linkableText" entry of type LinkableTextData.
 */
package app.learnmore

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.common.composable.LinkableTextData
import java.io.Serializable
import androidx.navigation.NavArgs

data class LearnMoreFragmentArgs(
    val linkableText: LinkableTextData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LearnMoreFragmentArgs {
            // The class loader is set before any read so a parcelled LinkableTextData can be
            // resolved with this class's loader.
            bundle.classLoader = LearnMoreFragmentArgs::class.java.classLoader
            val __linkableText : LinkableTextData?
            if (bundle.containsKey("linkableText")) {
                // The value is read only when LinkableTextData is Parcelable or Serializable; any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LinkableTextData::class.java) || Serializable::class.java.isAssignableFrom(LinkableTextData::class.java)) {
                    __linkableText = bundle.get("linkableText") as LinkableTextData?
                    if (__linkableText == null) {
                        // A key present with a null value is rejected as well as a missing key.
                        throw IllegalArgumentException("Argument \"linkableText\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LinkableTextData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default to fall back on, so an absent key always throws.
                throw IllegalArgumentException("Required argument \"linkableText\" is missing and does not have an android:defaultValue")
            }
            return LearnMoreFragmentArgs(__linkableText)
        }
    }
}
