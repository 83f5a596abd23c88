/*
 * Checks how ProductInfoFragmentArgs reads pageType from a Bundle, and how the ProductInfoType
 * switch map numbers its cases.
 */
package app.productinfo

import android.os.Bundle
import au.com.valdevan.features.mycover.productinfo.ProductInfoType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Product info opens on the page its arguments name (Extra by default) and switches on it. */
@RunWith(RobolectricTestRunner::class)
class ProductInfoFragmentArgsTest {

    @Test
    fun pageTypeComesFromTheBundle() {
        // An empty Bundle has no pageType, so the default Extra applies.
        assertEquals(ProductInfoType.Extra, ProductInfoFragmentArgs.fromBundle(Bundle()).pageType)
        val bundle = Bundle().apply { putSerializable("pageType", ProductInfoType.Hospital) }
        assertEquals(ProductInfoType.Hospital, ProductInfoFragmentArgs.fromBundle(bundle).pageType)
    }

    @Test(expected = IllegalArgumentException::class)
    fun nullPageTypeIsRefused() {
        // A key present with a null value is refused, unlike an absent key.
        ProductInfoFragmentArgs.fromBundle(Bundle().apply { putSerializable("pageType", null) })
    }

    @Test
    fun switchMapGivesEachPageItsCase() {
        val map = ProductInfoTypeSwitchMap.`$SwitchMap$au$com$nib$features$mycover$productinfo$ProductInfoType`
        // The map is indexed by ordinal: Extra's entry is 1 and Hospital's is 2.
        assertEquals(1, map[ProductInfoType.Extra.ordinal])
        assertEquals(2, map[ProductInfoType.Hospital.ordinal])
    }
}
