/*
 * Describes the shape of a configuration payload that kotlinx.serialization decodes.
 * ConfigResponse only scopes the nested types, Data wraps a single Config, and Config's feature
 * sections are all nullable except auth.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * ConfigResponse declares no properties of its own, so it serializes as an empty object.
 */
@Serializable
class ConfigResponse {
    @Serializable
    data class Data(val config: Config) {
        /**
         * No property has a default value, so by default every key must be present in the input.
         * Auth is non-null, so a null value for it is also rejected.
         */
        @Serializable
        data class Config(
            val nibNow: NibNow?,
            val flybuys: Flybuys?,
            val appHops: AppHops?,
            val personalisation: Personalisation?,
            val kaosConfig: KaosConfig?,
            val smartClaim: SmartClaim?,
            val coverStore: CoverStore?,
            val eCard: ECard?,
            val miles: Miles?,
            val kaosAccess: List<KaosAccess>?,
            val shop: Shop?,
            val kidsWelcome: KidsWelcome?,
            val auth: Auth,
            val path421: String?,
        ) {
            @Serializable
            data class AppHops(
                val greenPass: String?,
            )

            /**
             * Every field except multiIdentity is non-null, so a null in any of them makes the
             * whole Config fail to decode.
             */
            @Serializable
            data class Auth(
                val domain: String,
                val clientID: String,
                val redirectUri: String,
                val audience: String,
                val responseType: String,
                val scope: String,
                val logoutRedirectUri: String,
                val maximumAllowedPinRetryAttempts: Int,
                val multiIdentity: MultiIdentity?,
                val endpoints: Endpoints,
                val biometricSessionExpirationTime: Int
            )

        }

    }

}
