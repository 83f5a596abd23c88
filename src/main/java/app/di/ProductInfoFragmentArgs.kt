/*
 * Packs the product-info page type into a Bundle for the navigation action from my cover to
 * product info. It chooses putParcelable or putSerializable according to the interfaces
 * ProductInfoType implements.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable

import au.com.valdevan.R
import au.com.valdevan.features.mycover.productinfo.ProductInfoType

import java.io.Serializable

import androidx.navigation.NavDirections

public data class ProductInfoFragmentArgs(
  public val pageType: ProductInfoType
) : NavDirections {
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProductInfoType::class.java)) {
      result.putParcelable("pageType", this.pageType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProductInfoType::class.java)) {
      result.putSerializable("pageType", this.pageType as Serializable)
    }
    return result
  }

  public override val actionId: Int get() = R.id.action_myCoverFragment_to_productInfoFragment

  public override fun toString(): String =
      "ActionMyCoverFragmentToProductInfoFragment(pageType=" + pageType + ")"
}
