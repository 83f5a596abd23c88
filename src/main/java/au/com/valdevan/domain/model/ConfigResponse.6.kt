package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse {

    @Serializable
    class Data {

        @Serializable
        class Config {

            /**
             * endpoints is private, so it is still deserialized but cannot be read outside Auth.
             */
            @Serializable
            class Auth(
                val domain: String,
                val clientID: String,
                val redirectUri: String,
                val audience: String,
                val responseType: String,
                val scope: String,
                val logoutRedirectUri: String,
                val maximumAllowedPinRetryAttempts: Int,
                val multiIdentity: MultiIdentity?,
                private val endpoints: Endpoints,
                val biometricSessionExpirationTime: Int,
            ) {

                /**
                 * The JSON key "get_handoffNonce" is read into getHandoffNonce, which may be null.
                 */
                @Serializable
                data class Endpoints(
                    val logout: String,
                    @SerialName("get_handoffNonce") val getHandoffNonce: String?,
                )

                /**
                 * Has no fields; multiIdentity only records whether the value was present or null.
                 */
                @Serializable
                object MultiIdentity
            }

        }
    }

}
