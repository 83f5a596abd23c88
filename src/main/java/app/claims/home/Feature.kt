package app.claims.home

import app.auth.flow.FeatureFlag

/** The feature flag that turns on the claims home content of each source. */
object Feature {
    fun fromSource(source: ContentSource): FeatureFlag = when (source) {
        ContentSource.UNKNOWN -> FeatureFlag.CLAIMS_ENABLED
    }
}
