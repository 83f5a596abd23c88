/*
 * Describes a single navigation step from the additional-document screen to the section-content
 * screen, carrying one SectionContentData. The navigation component reads actionId to choose the
 * route and arguments to get the Bundle under the key "sectionContentData". Equality, hash and
 * text form all depend on that one value alone.
 */
package app.claims.additionaldoc

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.domain.model.SectionContentData

public class ActionAdditionalDocumentFragmentToSectionContentFragment(public val sectionContentData: SectionContentData) : androidx.navigation.NavDirections {

    override public val arguments: Bundle get() {
        val result = Bundle()
        // The type check runs on every read of arguments. Parcelable is tried first, then
        // Serializable, and if SectionContentData is neither, the read throws
        // UnsupportedOperationException rather than returning an empty Bundle.
        if (Parcelable::class.java.isAssignableFrom(SectionContentData::class.java)) {
            result.putParcelable("sectionContentData", this.sectionContentData as Parcelable as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SectionContentData::class.java)) {
            result.putSerializable("sectionContentData", this.sectionContentData as java.io.Serializable as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(SectionContentData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    override public val actionId: Int get() = R.id.action_additionalDocumentFragment_to_sectionContentFragment

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        val that = other as ActionAdditionalDocumentFragmentToSectionContentFragment
        if (this.sectionContentData != that.sectionContentData) return false
        return true
    }

    override public fun hashCode(): Int = sectionContentData.hashCode()

    override fun toString(): String =
        "ActionAdditionalDocumentFragmentToSectionContentFragment(sectionContentData=$sectionContentData)"
}
