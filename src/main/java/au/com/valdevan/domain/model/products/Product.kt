/*
 * Serializable product holding its parties, where only the request header list may be null.
 */
package au.com.valdevan.domain.model.products

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val id: String,
    val name: String,
    val parties: List<Party>,
    val requestHeaders: List<RequestHeader>?
)
