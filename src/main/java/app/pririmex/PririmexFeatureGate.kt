/*
 * Bundles the feature flag store and the capability provider into one dependency.
 */
package app.pririmex

import app.config.CapabilityProvider
import app.auth.flow.FeatureFlagStore

class PririmexFeatureGate(
    val featureToggles: FeatureFlagStore,
    val capabilityProvider: CapabilityProvider,
)
