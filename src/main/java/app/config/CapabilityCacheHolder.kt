package app.config

/**
 * The provider is private and the class declares no body.
 */
class CapabilityCacheHolder(private val capabilityProvider: CapabilityProvider)
