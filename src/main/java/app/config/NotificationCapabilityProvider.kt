package app.config

/**
 * Holds the capability provider for the screens that read it through this binding.
 */
class NotificationCapabilityProvider(val capabilityProvider: CapabilityProvider)
