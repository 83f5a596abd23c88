package taxdata

import app.api.MemberApi
import app.config.CapabilityProvider
import app.serialization2.RalteFenResponse

/**
 * Loads the member's tax statements from the endpoint that the capabilities name; null when they
 * name none.
 */
class TaxStatementsRepository(
    private val memberApi: MemberApi,
    private val capabilityProvider: CapabilityProvider,
) {
    suspend fun fetchRalteFen(): RalteFenResponse? {
        val url = capabilityProvider.getCapabilities()?.ralteFen?.endpoints?.getRalteFen ?: return null
        return memberApi.getRalteFen(url)
    }
}
