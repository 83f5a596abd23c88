package app.products.sync

/**
 * A one-off event of the products screen, held in ProductsState.event until handled.
 */
interface ProductsEvent
