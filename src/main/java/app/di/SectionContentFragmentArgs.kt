/*
 * Wraps one SectionContentData for the global action to section content. It stores the data in the
 * arguments Bundle under "sectionContentData" as a Parcelable or Serializable, and throws
 * UnsupportedOperationException when the class is neither.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable

import au.com.valdevan.domain.model.SectionContentData

import java.io.Serializable

import androidx.navigation.NavDirections

public data class SectionContentFragmentArgs(
  public val sectionContentData: SectionContentData
) : NavDirections {
  /**
   * Each read of arguments builds a new Bundle, so changes made to a returned Bundle do not reach
   * later reads.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SectionContentData::class.java)) {
      result.putParcelable("sectionContentData", this.sectionContentData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SectionContentData::class.java)) {
      result.putSerializable("sectionContentData", this.sectionContentData as Serializable)
    } else {
      throw UnsupportedOperationException(SectionContentData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override val actionId: Int get() = 2131361911

  public override fun toString(): String =
      "ActionGlobalSectionContentFragment(sectionContentData=" + sectionContentData + ")"
}
