package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * overriddenCapabilities may be null, which is distinct from an empty list.
 */
@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities,
    val overriddenCapabilities: List<Capability>?
) {
    @Serializable
    data class Capabilities(
        val memberDetails: MemberDetails,
    ) {
        /**
         * Both read and update are private, so their endpoints are only reachable inside this
         * class; each key may be null.
         */
        @Serializable
        data class MemberDetails(
            private val read: Read?,
            private val update: Update?
        ) {
            @Serializable
            data class Read(
                val endpoints: Endpoints
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_contact")
                    val getContact: String?
                )
            }

            @Serializable
            data class Update(
                val endpoints: Endpoints
            ) {
                /**
                 * SerialName maps the wire keys, e.g. put_contactInfo, to Kotlin property names.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("put_contactInfo")
                    val putContactInfo: String?,
                    @SerialName("post_validateAddress")
                    val postValidateAddress: String?
                )
            }
        }
    }
}
