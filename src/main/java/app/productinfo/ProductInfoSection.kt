package app.productinfo

/**
 * Domain model for sections
 *
 * @property title is the name of the section
 * @property isSearchable specified if the section is searchable
 * @property isVisible specifies if the section is visible
 * @property items is the list of ProductInfoItem
 */
internal data class ProductInfoSection(
    val title: String,
    val isSearchable: Boolean,
    val isVisible: Boolean,
    val items: List<ProductInfoItem>
)
