/*
 * Snapshot of the product info screen: loading and error flags, loaded data, sections to show,
 * search text and status, and a pending event.
 */
package app.productinfo

import au.com.valdevan.features.mycover.productinfo.ProductInfoType

internal data class ProductInfoState(
    val type: ProductInfoType,
    val isLoading: Boolean,
    val data: ProductInfoData?,
    val hasError: Boolean,
    val displaySections: List<ProductInfoSection>?,
    val searchableText: String,
    @JvmField val isSearching: Boolean,
    val searchFieldLoaded: Boolean,
    val event: ProductInfoEvent?
)
