package taxdata

import app.api.CacheMode
import app.config.CapabilityProvider
import app.endpoint.NoEndpointFound
import app.serialization2.RalteFenResponse

class TaxStatementsRepository(
    val service: TaxStatementsApi,
    val capabilityProvider: CapabilityProvider,
) {
    suspend fun fetchRalteFen(): RalteFenResponse? {
        // A null anywhere along the capability chain throws NoEndpointFound.
        val endpoint = capabilityProvider.getCapabilities()
            ?.ralteFen?.endpoints?.getRalteFen
            ?: throw NoEndpointFound.INSTANCE

        // Always requests without cache.
        return service.fetchRalteFen(endpoint, CacheMode.NO_CACHE.value)
    }
}
