/*
 * Models, as nested kotlinx.serialization classes, a JSON capability document that may carry
 * member-detail read and update post endpoints and a legacy content endpoint.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities?
) {
    @Serializable
    data class Capabilities(
        val customerNetwork: CustomerNetwork?,
        val legacyContent: LegacyContent?
    ) {
        @Serializable
        data class CustomerNetwork(val memberDetails: MemberDetails?)

        @Serializable
        data class MemberDetails(val read: Read?, val update: Update?)

        @Serializable
        data class Read(val endpoints: Endpoints?)

        @Serializable
        data class Update(val endpoints: Endpoints?)

        /**
         * Shared by Read and Update.
         */
        @Serializable
        data class Endpoints(val post: String?)

        /**
         * Here endpoints is non-nullable, so a null value fails decoding; it uses the nested
         * Endpoints below.
         */
        @Serializable
        data class LegacyContent(val endpoints: Endpoints) {
            @Serializable
            data class Endpoints(
                @SerialName("get_contentElement")
                val getContentElement: String?
            )
        }

    }
}
