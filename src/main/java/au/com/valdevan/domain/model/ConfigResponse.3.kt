package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse {

    @Serializable
    class Data {

        /**
         * Each non-null property has no default, so kotlinx.serialization fails to decode a
         * payload missing that key. The nullable ones lack defaults too, so whether their keys may
         * be omitted depends on the Json configuration.
         */
        @Serializable
        class Config(
            private val auth: Auth,
            private val featureToggles: FeatureToggles,
            private val products: Products,
            private val capabilities: Capabilities,
            private val analytics: Analytics,
            private val usabilla: Usabilla?,
            private val notifications: Notifications,
            private val sentry: Sentry?,
            private val appHops: AppHops?,
            private val kaosAccess: List<KaosAccess>?,
            private val retry: Retry,
            private val refreshIntervals: RefreshIntervals,
            private val legacyGreenpass: LegacyGreenpass?,
            private val updateConfiguration: UpdateConfiguration?,
        ) {

            /**
             * All properties are private, so this string is the only view of the decoded values. A
             * new constructor property must also be added here to appear.
             */
            override fun toString(): String {
                return "Config(" +
                    "auth=$auth, " +
                    "featureToggles=$featureToggles, " +
                    "products=$products, " +
                    "capabilities=$capabilities, " +
                    "analytics=$analytics, " +
                    "usabilla=$usabilla, " +
                    "notifications=$notifications, " +
                    "sentry=$sentry, " +
                    "appHops=$appHops, " +
                    "kaosAccess=$kaosAccess, " +
                    "retry=$retry, " +
                    "refreshIntervals=$refreshIntervals, " +
                    "legacyGreenpass=$legacyGreenpass, " +
                    "updateConfiguration=$updateConfiguration" +
                    ")"
            }
        }
    }
}
