package au.com.valdevan.features.products

/** The menu items that the products screen lists (ProductsSummaryScreen's vertical): all of them. */
object ProductsVerticalFactory {
    fun build(): List<ProductsMenuItem> = ProductsMenuItem.values().toList()
}
