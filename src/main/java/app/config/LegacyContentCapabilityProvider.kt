package app.config

/**
 * Hands the capability provider to the account menu, which reads the legacy content endpoint from it.
 */
class LegacyContentCapabilityProvider(val capabilityProvider: CapabilityProvider) {}
