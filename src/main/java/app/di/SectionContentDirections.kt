/*
 * Navigation action to the section content screen that carries a SectionContentData under the
 * "sectionContentData" key. Each read of arguments builds a new Bundle, choosing the Parcelable or
 * Serializable put at runtime from the data class's interfaces. equals, hashCode and toString all
 * depend on that one value.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.domain.model.SectionContentData
import java.io.Serializable

public class SectionContentDirections(
    public val sectionContentData: SectionContentData,
) : NavDirections {
    override val actionId: Int = R.id.action_global_section_content_fragment

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable. A class implementing neither makes the getter throw.
            if (Parcelable::class.java.isAssignableFrom(SectionContentData::class.java)) {
                result.putParcelable("sectionContentData", this.sectionContentData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SectionContentData::class.java)) {
                result.putSerializable("sectionContentData",
                    this.sectionContentData as Serializable)
            } else {
                throw UnsupportedOperationException(SectionContentData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionContentDirections) return false
        if (this.sectionContentData != other.sectionContentData) return false
        return true
    }

    /**
     * Consistent with equals, which also compares only sectionContentData.
     */
    override fun hashCode(): Int = this.sectionContentData.hashCode()

    override fun toString(): String =
        "ActionGlobalSectionContentFragment(sectionContentData=${this.sectionContentData})"
}
