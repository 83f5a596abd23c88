/*
 * Holds the loaded sections plus the party and product ids preselected from authentication; its
 * text form starts with "Data".
 */
package app.products.sync

data class ProductsData(
    @JvmField
    val sections: ArrayList<ProductSection>,
    @JvmField
    val preselectedPartyId: String?,
    @JvmField
    val preselectedProductId: String?
) {
    override fun toString(): String =
        "Data(sections=" + sections + ", preselectedPartyId=" + preselectedPartyId + ", preselectedProductId=" + preselectedProductId + ")"
}
