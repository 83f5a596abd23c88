/*
 * Returns the stored capabilities' default analytics fields, or null if any level is missing.
 */
package app.config

class AnalyticsFieldsReader(private val capabilityProvider: CapabilityProvider) {
    fun findDefaultAnalyticsFields() =
        capabilityProvider.getCapabilities()?.analytics?.defaultFields
}
