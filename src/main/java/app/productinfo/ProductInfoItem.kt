package app.productinfo

/**
 * Domain model for an item that goes into product information section.
 */
internal data class ProductInfoItem(
    val id: String,
    val type: String,
    val heading: String,
    val subtitle: String?,
    val icon: Int,
    val summary: ProductInfoSummary
)
