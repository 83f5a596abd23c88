/*
 * Models a decoded capability response with kotlinx.serialization: a country, a user role and a
 * tree of per-feature capability objects. Nested types group each feature's settings, and
 * CommsInbox exposes the endpoint strings for its operations.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val country: String,
    val userRole: UserRole,
    val capabilities: Capabilities
) {
    @Serializable
    data class Capabilities(
        val member: Member,
        val dependentFlag: Dependent,
        val task: Task,
        val cover: Cover,
        val claims: Claims,
        val payments: Payments,
        val payRun: PayRun,
        val paymentDetail: PaymentDetail,
        val accountDetail: AccountDetail,
        val client: Client,
        val queue: Queue,
        val matisimp: Matisimp,
        val desktop: Desktop,
        val documents: Documents,
        val vps: Vps,
        val commsInbox: CommsInbox,
    ) {
        @Serializable
        data class CommsInbox(
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("get_commsList")
                val getCommsList: String?,
                @SerialName("get_commsMessageDetail")
                val getCommsMessageDetail: String?
            )
        }

        /**
         * As a serializable data object, Cover has one instance and encodes as an empty JSON
         * object.
         */
        @Serializable
        data object Cover

    }

}
