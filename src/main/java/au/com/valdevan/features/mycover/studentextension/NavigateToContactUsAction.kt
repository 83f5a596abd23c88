/*
 * Navigation direction to the contact-us destination. It carries the analytics screen the user
 * came from, and isModal is always false.
 */
package au.com.valdevan.features.mycover.studentextension

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import java.io.Serializable

public class NavigateToContactUsAction(
  public val fromScreen: AnalyticsScreen,
) : NavDirections {
  public val isModal: Boolean = false

  public override val arguments: Bundle get() {
    val bundle = Bundle()
    // The check is made on the class at runtime when arguments are read. Parcelable is tried
    // first, then Serializable. If AnalyticsScreen is neither, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      bundle.putParcelable("fromScreen", this.fromScreen as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
      bundle.putSerializable("fromScreen", this.fromScreen as Serializable)
    } else {
      throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    bundle.putBoolean("isModal", this.isModal)
    return bundle
  }

  /**
   * Routes to the contact-us destination.
   */
  public override val actionId: Int get() = R.id.navigate_to_contact_us

  /**
   * Two directions are equal only when both the source screen and isModal match, which keeps
   * equals consistent with hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToContactUsAction ) return false
    if (fromScreen != other.fromScreen) return false
    if (isModal != other.isModal) return false
    return true
  }

  /**
   * Combines the two fields with the usual multiplier of 31. For example, a screen hash of h with
   * isModal false gives 31h plus false's hash.
   */
  public override fun hashCode(): Int {
    var result = fromScreen.hashCode()
    result = 31 * result + isModal.hashCode()
    return result
  }

  public override fun toString(): String =
    "NavigateToContactUs(fromScreen=$fromScreen, isModal=$isModal)"
}
