package app.productinfo

import au.com.valdevan.domain.model.Action

/**
 * Domain model for panel.
 */
internal data class ProductInfoPanel(
    val title: String,
    val body: String,
    val icon: Int,
    val button: String,
    val action: Action
)
