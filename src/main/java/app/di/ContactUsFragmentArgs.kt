/*
 * Carries the two arguments of the global action to the contact-us destination. actionId names the
 * navigation action, and arguments packs fromScreen and isModal into a Bundle under the keys
 * "fromScreen" and "isModal".
 */
package app.di

import android.os.Bundle
import android.os.Parcelable

import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen

import java.io.Serializable

import androidx.navigation.NavDirections

public data class ContactUsFragmentArgs(
  public val fromScreen: AnalyticsScreen,
  public val isModal: Boolean
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Enums are Serializable, so an enum AnalyticsScreen takes the second branch. The check runs
    // against the declared class each time the Bundle is built.
    if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      result.putParcelable("fromScreen", this.fromScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      result.putSerializable("fromScreen", this.fromScreen as Serializable)
    } else {
      throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isModal", this.isModal)
    return result
  }

  public override val actionId: Int get() = R.id.actionGlobalContactUsFragment

  public override fun toString(): String =
      "ActionGlobalContactUsFragment(fromScreen=" + fromScreen + ", isModal=" + isModal + ")"
}
