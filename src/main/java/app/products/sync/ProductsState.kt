package app.products.sync

import au.com.valdevan.features.products.Mode

/**
 * data stays null until products load, and loadProductsIfNeeded checks for that. event holds the
 * latest ProductsEvent.
 */
data class ProductsState(
    val loadingProducts: Boolean,
    val loadingCapabilities: Boolean,
    val showSwitcherScreen: Boolean,
    @JvmField
    val data: ProductsData?,
    val mode: Mode,
    val event: ProductsEvent?
)
