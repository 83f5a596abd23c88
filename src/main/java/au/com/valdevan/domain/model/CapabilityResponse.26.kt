package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities,
) {

    @Serializable
    data class Capabilities(
        val studentExtension: StudentExtension,
        val ralteFen: RalteFen,
    ) {
        @Serializable
        data class StudentExtension(
            val maximumExtensionMonths: Int,
            val endpoints: Endpoints,
        ) {
            /**
             * Wire keys carry a get_ prefix mapped by SerialName. A null URL is accepted, but with
             * no default value the key must be present under default Json settings.
             */
            @Serializable
            data class Endpoints(
                @SerialName("get_studentExtensionQuote") val getStudentExtensionQuote: String?,
            )
        }

        @Serializable
        data class RalteFen(
            val endpoints: Endpoints,
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_ralteFen") val getRalteFen: String?,
            )
        }
    }
}
