package app.config

/**
 * Hands the capability provider to the account menu, which reads the member details from it.
 */
class MemberDetailsCapabilityProvider(val capabilityProvider: CapabilityProvider)
