/*
 * Carries a single string, data, for the navigation action from my cover to visa detail, putting
 * it into a fresh Bundle under the key "data" on each read.
 */
package app.di

import android.os.Bundle

import androidx.navigation.NavDirections
import au.com.valdevan.R

public data class VisaDetailFragmentArgs(
  public val `data`: String
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("data", this.`data`)
    return result
  }

  public override val actionId: Int get() = R.id.action_myCoverFragment_to_visaDetailFragment

  public override fun toString(): String =
      "ActionMyCoverFragmentToVisaDetailFragment(data=" + `data` + ")"
}
