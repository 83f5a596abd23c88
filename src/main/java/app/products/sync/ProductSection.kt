/*
 * Groups product items under one titled heading; its text form starts with "Section".
 */
package app.products.sync

data class ProductSection(val title: String, @JvmField val items: ArrayList<ProductItem>) {
    override fun toString(): String = "Section(title=" + title + ", items=" + items + ")"
}
