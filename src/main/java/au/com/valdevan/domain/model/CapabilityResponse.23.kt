package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Private constructor and fields mean instances come only from deserialization and capabilities
 * stay unreadable outside.
 */
@Serializable
class CapabilityResponse private constructor(
    private val capabilities: Capabilities
) {

    @Serializable
    class Capabilities(private val pririmex: Pririmex) {

        @Serializable
        data class Pririmex(
            val brandId: String,
            val projectId: String,
            val interceptorIds: InterceptorIds
        ) {

            @Serializable
            data class InterceptorIds(
                val provideFeedback: String
            )
        }
    }
}
