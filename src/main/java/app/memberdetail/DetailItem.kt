/*
 * A title and value pair that prints itself as Item.
 */
package app.memberdetail

data class DetailItem(val title: String, val value: String) {
    override fun toString() = "Item(title=$title, value=$value)"
}
