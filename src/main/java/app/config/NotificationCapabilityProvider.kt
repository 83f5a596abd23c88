package app.config

/**
 * Holds the capability provider for the screens that read it through this binding.
 */
class CapabilityCacheHolder(val capabilityProvider: CapabilityProvider)
