package app.productinfo

import au.com.valdevan.R

/**
 * Domain model for the footer of the screen.
 */
internal data class ProductInfoFooter(
    val content: String,
    val color: Int = R.color.footerTextColor
)
