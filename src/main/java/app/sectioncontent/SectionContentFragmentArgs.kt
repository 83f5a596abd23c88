/*
 * Holds the one navigation argument of the section content screen and rebuilds it from a Bundle.
 * fromBundle needs the key to be present and non-null, and throws IllegalArgumentException when it
 * is not.
 */
package app.sectioncontent

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.domain.model.SectionContentData
import java.io.Serializable
import androidx.navigation.NavArgs

data class SectionContentFragmentArgs(
        val sectionContentData: SectionContentData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SectionContentFragmentArgs {
            // Sets the class loader so the stored SectionContentData can be read back using this
            // app's classes.
            bundle.classLoader = SectionContentFragmentArgs::class.java.classLoader
            val __sectionContentData: SectionContentData?
            if (bundle.containsKey("sectionContentData")) {
                // Checks the declared class, not the stored value: if SectionContentData were
                // neither Parcelable nor Serializable, reading would fail even with the key
                // present.
                if (Parcelable::class.java.isAssignableFrom(SectionContentData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SectionContentData::class.java)) {
                    __sectionContentData = bundle.get("sectionContentData") as SectionContentData?
                } else {
                    throw UnsupportedOperationException(SectionContentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__sectionContentData == null) {
                    throw IllegalArgumentException("Argument \"sectionContentData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sectionContentData\" is missing and does not have an android:defaultValue")
            }
            return SectionContentFragmentArgs(__sectionContentData)
        }
    }
}
