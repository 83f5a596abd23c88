/*
 * Holds the optional title, body and disclaimer shown for one item's detail.
 */
package app.productinfo

internal data class ProductInfoSummary(
    val title: String?,
    val body: String?,
    val disclaimer: String?
)
