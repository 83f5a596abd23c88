package app.core.shared.ui.productinfo

import androidx.navigation.NavDirections
import app.di.ProductInfoFragmentArgs
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import au.com.valdevan.features.mycover.productinfo.ProductInfoViewModel

/**
 * The product info screen of the given page, as the older navigation handler names it: the
 * program's action to the product info screen with the page's type (extras or hospital).
 */
class ProductInfoDestination(val pageType: ProductInfoViewModel.PageType) : NavDirections by ProductInfoFragmentArgs(
    if (pageType == ProductInfoViewModel.PageType.HOSPITAL) ProductInfoType.Hospital else ProductInfoType.Extra
)
