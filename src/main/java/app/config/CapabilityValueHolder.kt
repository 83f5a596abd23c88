package app.config

/**
 * The provider is private and the class declares no members.
 */
class CapabilityValueHolder(private val capabilityProvider: CapabilityProvider) {}
