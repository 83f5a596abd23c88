/*
 * The two product info page kinds, kept intact through code shrinking.
 */
package au.com.valdevan.features.mycover.productinfo

import androidx.annotation.Keep

@Keep
enum class ProductInfoType {
    Extra,
    Hospital,
}
