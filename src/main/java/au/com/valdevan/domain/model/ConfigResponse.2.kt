package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        val config: Config,
    ) {
        /**
         * Nullable fields have no defaults, so with default Json settings their keys must still
         * appear, as null if empty; any missing section fails decoding.
         */
        @Serializable
        data class Config(
            val auth: Auth,
            val featureToggles: FeatureToggles,
            val products: Products,
            val capabilities: Capabilities,
            val analytics: Analytics,
            val usabilla: Usabilla?,
            val notifications: Notifications,
            val sentry: Sentry?,
            val appHops: AppHops?,
            val kaosAccess: List<KaosAccess>?,
            val retry: Retry,
            val refreshIntervals: RefreshIntervals,
            val legacyGreenpass: LegacyGreenpass?,
            val updateConfiguration: UpdateConfiguration?,
        )
    }
}
