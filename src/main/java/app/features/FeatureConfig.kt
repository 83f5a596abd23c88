package app.features

import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider

/**
 * What a screen reads to decide whether a feature is offered: the member's capabilities and the
 * feature flags.
 */
class FeatureConfig(
    val capabilityProvider: CapabilityProvider,
    val featureFlags: FeatureFlagStore,
)
