package app.config

/**
 * Hands the capability provider to the account menu, which reads the member details from it.
 */
class CapabilityLookupHolder(val capabilityProvider: CapabilityProvider)
