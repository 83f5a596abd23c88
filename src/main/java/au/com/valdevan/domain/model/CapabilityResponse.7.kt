package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {
    @Serializable
    class Capabilities {

        @Serializable
        class Claims(
            private val submit: Submit?,
            val read: Read?
        ) {

            @Serializable
            data class Read(
                val endpoints: Endpoints
            ) {

                @Serializable
                data class Endpoints(
                    @SerialName("get_claimsHomeV2")
                    val getClaimsHomeV2: String?
                )
            }

            @Serializable
            data class Submit(
                val showSubmissionReference: Boolean,
                val ocrWordThreshold: Int,
                val imageMaxAspectSize: Int,
                val maxTotalSize: Long,
                val pdfPageImageMaxAspectSize: Int,
                val pdfPageImageQuality: Int,
                val imageQuality: Int,
                val endpoints: Endpoints
            )
        }

        /**
         * The serial name must match the payload key exactly as spelled, so correcting it here
         * would stop this field from being read.
         */
        @SerialName("com.nib.capability.supported_counrties")
        private val supportedCounrties: SupportedCountries? = null

        @Serializable
        data class SupportedCountries(
            private val offshore: List<String>,
            private val onshore: List<String>
        )

        /**
         * The null default lets payloads without this key still decode.
         */
        private val entitlement: Entitlement? = null

        @Serializable
        data class Entitlement(
            val contityOnboarding: String,
            val contityAutoOnboarding: String,
            val version: String
        )
    }

    /**
     * True only when every link from claims through getClaimsHomeV2 is present; a null anywhere
     * along the chain gives false rather than throwing.
     */
    fun isClaimReadSupported(): Boolean {
        return capabilities.claims?.read?.endpoints?.getClaimsHomeV2 != null
    }
}
