/*
 * Returns the app hops section of the stored capabilities, or null when none are stored or they
 * fail to parse.
 */
package app.config

import au.com.valdevan.domain.model.CapabilityResponse

class AppHopsReader(private val capabilityProvider: CapabilityProvider) {
    fun findAppHops(): CapabilityResponse.Capabilities.AppHops? {
        val capabilities = capabilityProvider.getCapabilities()
        return capabilities?.appHops
    }
}
