/*
 * Fetches the capability configuration for the selected party and product, bypassing the cache. It
 * stores the result in memory, as JSON in preferences, and as per-key colour, icon and
 * illustration entries in separate preference files. Each required value is checked in order with
 * requireNotNull. The first missing one aborts with an IllegalArgumentException before anything is
 * written.
 */
package app.priterix

import app.api.CacheMode
import app.api.CapabilityApi
import app.config.CapabilityProvider
import app.config.EndpointConfigProvider
import au.com.valdevan.domain.model.Authentication
import kotlinx.serialization.encodeToString

class CapabilityLoader(
    private val service: CapabilityApi,
    private val authentication: Authentication,
    private val capabilityProvider: CapabilityProvider,
    private val endpointConfigProvider: EndpointConfigProvider
) {

    suspend fun fetchCapabilities() {
        // Get the apiEndpoints
        val endpointConfig = endpointConfigProvider.configSource.getConfig()

        val endpoint = endpointConfig?.capabilities?.endpoints?.getCapabilities
        requireNotNull(endpoint) { "Capability endpoint is null." }

        val selectedPlanAccountId = authentication.selectedPartyId
        requireNotNull(selectedPlanAccountId) { "Selected party id is null." }

        val selectedProductId = authentication.selectedProductId
        requireNotNull(selectedProductId) { "Selected product id is null." }

        // Every occurrence of each placeholder is replaced, e.g. "/p/{partyId}/x/{productId}" with
        // party "P1" and product "9" becomes "/p/P1/x/9".
        val endpointUrl = endpoint
            .replace("{partyId}", selectedPlanAccountId)
            .replace("{productId}", selectedProductId)

        val capabilities = service
            .getCapability(endpointUrl, CacheMode.NO_CACHE.value)
            .data
            ?.config

        requireNotNull(capabilities) { "Capability response is null." }

        // Keep the capabilities in memory and persist them with their resources
        capabilityProvider.cachedCapabilities = capabilities
        val encoded = capabilityProvider.json.encodeToString(capabilities)
        with(capabilityProvider.sharedPreferences.edit()) {
            putString("capability_data_key", encoded)
            apply()
        }

        // When resources is null, the colour, icon and illustration preferences are left
        // untouched. Even when it is present, keys missing from the new response are not removed.
        val resources = capabilities.resources
        if (resources != null) {
            val lightColours = capabilityProvider.lightColoursPrefs.edit()
            val darkColours = capabilityProvider.nightColoursPrefs.edit()
            // Each colour name is written to both files, with the light value in one and the dark
            // value in the other; if a name repeats, the last entry wins.
            for (colour in resources.colours) {
                lightColours.putString(colour.name, colour.light)
                darkColours.putString(colour.name, colour.dark)
            }
            lightColours.apply()
            darkColours.apply()

            val icons = capabilityProvider.iconsPrefs.edit()
            for (icon in resources.icons) {
                // Only entries typed "remote" are stored, keyed by icon.key; other types are
                // skipped.
                if (icon.type == "remote") {
                    icons.putString(icon.key, icon.value)
                }
            }
            icons.apply()

            val illustrations = capabilityProvider.illustrationPrefs.edit()
            resources.illustrations?.let { list ->
                for (icon in list) {
                    if (icon.type == "remote") {
                        illustrations.putString(icon.key, icon.value)
                    }
                }
            }
            illustrations.apply()
        }
    }
}
