package app.productinfo

/**
 * Domain model for the header of the screen
 */
internal data class ProductInfoHeader(
    val title: String,
    val subtitle: String,
    val icon: Int
)
