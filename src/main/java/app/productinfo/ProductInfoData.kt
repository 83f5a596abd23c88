/*
 * Groups one screen's title, header, sections, optional panel and footer.
 */
package app.productinfo

import java.util.ArrayList

internal data class ProductInfoData(
    val title: String,
    val header: ProductInfoHeader,
    val sections: ArrayList<ProductInfoSection>,
    val panel: ProductInfoPanel?,
    val footer: ProductInfoFooter
)
