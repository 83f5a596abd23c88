/*
 * Reads the make-payment screen's two string arguments from a Bundle. Both keys must be present,
 * but either value may be null.
 */
package app.makepayment

import android.os.Bundle
import androidx.navigation.NavArgs

data class MakePaymentFragmentArgs(
  val actionScreenKey: String?,
  val actionDataKey: String?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MakePaymentFragmentArgs {
      var actionScreenKey: String?
      var actionDataKey: String?
      bundle.classLoader = MakePaymentFragmentArgs::class.java.classLoader
      // A missing key throws IllegalArgumentException instead of falling back to a default.
      if (bundle.containsKey("actionScreenKey")) {
        actionScreenKey = bundle.getString("actionScreenKey")
      } else {
        throw IllegalArgumentException("Required argument \"actionScreenKey\" is missing and does not have an android:defaultValue")
      }
      if (bundle.containsKey("actionDataKey")) {
        actionDataKey = bundle.getString("actionDataKey")
      } else {
        throw IllegalArgumentException("Required argument \"actionDataKey\" is missing and does not have an android:defaultValue")
      }
      return MakePaymentFragmentArgs(actionScreenKey, actionDataKey)
    }
  }
}
