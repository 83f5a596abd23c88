package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Capabilities defaults to null, so a payload without that key still decodes.
 */
@Serializable
class CapabilityResponse(
    val capabilities: Capabilities? = null
) {
    @Serializable
    class Capabilities(
        private val benefits: Benefits,
        private val claims: Claims,
    ){
        @Serializable
        data class AuthenticatedCalls(
            val authKey: String
        )

        @Serializable
        data class Benefits (
            val remaining: Remaining,
        ) {
            @Serializable
            data class Remaining(
                val showLimitResetDate: Boolean,
                val endpoints: Endpoints,
            ){
                /**
                 * getBenefits is read from the snake_case key "get_benefits".
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("get_benefits")
                    val getBenefits: String?,
                )
            }
        }

        @Serializable
        data class Claims(
            val submit: Submit?,
            val read: Read?,
        )
    }
}
