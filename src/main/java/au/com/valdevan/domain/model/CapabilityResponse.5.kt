package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {

    @Serializable
    class Capabilities {

        /**
         * With no default values, every key must be present in the JSON by default; the nullable
         * ones may be null but not absent.
         */
        @Serializable
        data class AppHops(
            val apps: List<AppHop>,
            val handOffPortalUrl: String?,
            val authScopes: String?,
            val ssoLoginInterception: SSOLoginInterception?
        ) {
            @Serializable
            data class AppHop(
                val key: String,
                val url: String
            )

            /**
             * All three keys are required; a missing one fails decoding.
             */
            @Serializable
            data class SSOLoginInterception(
                val urls: List<String>,
                val loopWindowInSeconds: Long,
                val loopRetryAttempts: Int
            )
        }
    }
}
