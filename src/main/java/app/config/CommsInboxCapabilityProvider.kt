/*
 * Holds the capability provider for code that reads it through this class.
 */
package app.config

class CommsInboxCapabilityProvider(val capabilityProvider: CapabilityProvider) {}
