/*
 * Looks up the comms list endpoint in the current capabilities and fetches the list through
 * CommsApi with caching turned off.
 */
package app.comms

import app.api.CacheMode
import app.config.CapabilityProvider
import app.endpoint.NoEndpointFound
import app.inbox.data.CommsResponse

class CommsListFetcher(
    val service: CommsApi,
    val capabilityProvider: CapabilityProvider,
) {
    suspend fun fetchCommsList(): CommsResponse {
        // If any link in the capability chain is null, NoEndpointFound is thrown.
        val commsListEndpoint = capabilityProvider.getCapabilities()
            ?.commsInbox?.endpoints?.getCommsList
            ?: throw NoEndpointFound.INSTANCE

        // A null response body throws the same NoEndpointFound as a missing endpoint.
        return service.fetchCommsList(
            commsListEndpoint,
            CacheMode.NO_CACHE.value,
        ) ?: throw NoEndpointFound.INSTANCE
    }
}
