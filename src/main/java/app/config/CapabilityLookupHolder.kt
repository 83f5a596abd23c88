package app.config

/**
 * The provider is private and the class declares no body.
 */
class CapabilityLookupHolder(private val capabilityProvider: CapabilityProvider)
