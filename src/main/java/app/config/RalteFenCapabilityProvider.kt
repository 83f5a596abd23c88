/*
 * Passes the shared capability provider through unchanged and adds no logic.
 */
package app.config

class RalteFenCapabilityProvider(val capabilityProvider: CapabilityProvider)
