/*
 * Reads order-card endpoints from the current capabilities and fails fast when one is missing.
 * fetchSelmeZo turns the content URL into an address path for a GET, and fetchOrderCard posts a
 * request and maps the reply.
 */
package app.ordercard

import android.net.Uri
import app.card.model.OrderCardRequest
import app.config.CapabilityProvider
import au.com.valdevan.features.card.data.model.SelmeZoData
import timber.log.Timber

class OrderCardRepository(private val service: OrderCardService, private val capabilityProvider: CapabilityProvider) {

    suspend fun fetchSelmeZo(
        contactId: String,
    ): SelmeZoData {
        val getSelmeZo = capabilityProvider.getCapabilities()?.orderCard?.endpoints?.getSelmeZoContent
        // A null endpoint throws NullPointerException and an empty one throws
        // IllegalArgumentException.
        require(getSelmeZo?.isNotEmpty()!!)
        // Swap the endpoint's last path segment for the "address" slug
        val addressPath = try {
            val url = Uri.parse(getSelmeZo)
            // For example, /v1/content/intro becomes /v1/content/address, and every match of the
            // segment text is replaced.
            url.encodedPath?.replace(url.lastPathSegment ?: "{slug}", "address")
        } catch (e: Exception) {
            Timber.e(e, "Format content url error")
            null
        }!!
        return service.getSelmeZo(addressPath, contactId).data!!
    }

    suspend fun fetchOrderCard(
        contactId: String,
    ): OrderCardResult {
        val orderCardPath = capabilityProvider.getCapabilities()?.orderCard?.endpoints?.postOrderCardV2!!
        require(orderCardPath.isNotEmpty())
        val body = OrderCardRequest(requestingContactId = contactId)
        return service.postOrderCard(orderCardPath, body).data!!.let {
            // Any null response field throws instead of giving a partial result.
            OrderCardResult( icon = it.icon!!, heading = it.heading!!, description = it.description!!)
        }
    }

}
