/*
 * One selectable party row, tied to its section by sectionId; its text form starts with "Item".
 */
package app.products.sync

data class ProductItem(
    @JvmField
    val id: String,
    @JvmField
    val sectionId: String,
    val title: String,
    val subtitle: String?
) {
    override fun toString(): String =
        "Item(id=" + id + ", sectionId=" + sectionId + ", title=" + title + ", subtitle=" + subtitle + ")"
}
