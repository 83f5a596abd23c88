/*
 * Rebuilds the benefit detail screen's navigation argument from a Bundle and requires a non-null
 * BenefitItem under the benefitData key.
 */
package app.benefits.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import java.io.Serializable

data class BenefitDetailFragmentArgs(
  val benefitData: BenefitItem
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BenefitDetailFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the app's BenefitItem class when
      // it is read.
      bundle.classLoader = BenefitDetailFragmentArgs::class.java.classLoader
      // A missing key and a null value both throw IllegalArgumentException; a BenefitItem that is
      // neither Parcelable nor Serializable throws UnsupportedOperationException.
      if (bundle.containsKey("benefitData")) {
        if (Parcelable::class.java.isAssignableFrom(BenefitItem::class.java) || Serializable::class.java.isAssignableFrom(BenefitItem::class.java)) {
          return BenefitDetailFragmentArgs((bundle["benefitData"] as BenefitItem?) ?: throw IllegalArgumentException("Argument \"benefitData\" is marked as non-null but was passed a null value."))
        } else {
          throw UnsupportedOperationException(BenefitItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"benefitData\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
