/*
 * Exposes the capability provider to the consumers of this binding.
 */
package app.config

class PaymentCapabilityProvider(val capabilityProvider: CapabilityProvider)
