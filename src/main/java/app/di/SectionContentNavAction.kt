/*
 * Wraps one SectionContentData as the argument of the global action to the section content screen.
 * Equality, hashing and the Bundle all derive from that single value.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.domain.model.SectionContentData
import java.io.Serializable

class SectionContentNavAction(
    val sectionContentData: SectionContentData
) : NavDirections {
    override val actionId: Int = R.id.actionGlobalSectionContentFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable on the declared class, so the same branch
            // runs each time; a class with neither interface makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SectionContentData::class.java)) {
                // Stored under the key sectionContentData, which must match the argument name the
                // destination reads.
                result.putParcelable("sectionContentData", this.sectionContentData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SectionContentData::class.java)) {
                result.putSerializable("sectionContentData", this.sectionContentData as Serializable)
            } else {
                throw UnsupportedOperationException(SectionContentData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionContentNavAction) return false

        if (sectionContentData != other.sectionContentData) return false
        return true
    }

    override fun hashCode(): Int {
        // With only one field there is no 31-multiplier step, so the hash equals
        // sectionContentData's own hash.
        var result = sectionContentData.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows the navigation action's name rather than the class name, followed by the data's
        // own toString.
        return "ActionGlobalSectionContentFragment(sectionContentData=$sectionContentData)"
    }
}
