package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {

    @Serializable
    class Capabilities {

        @Serializable
        class Claims {

            /**
             * Every property lacks a default, so each key must be present or decoding fails.
             */
            @Serializable
            class Submit(
                val showSubmissionReference: Boolean,
                val ocrWordThreshold: Int,
                val imageMaxAspectSize: Int,
                val maxTotalSize: Long,
                val pdfPageImageMaxAspectSize: Int,
                val pdfPageImageQuality: Int,
                val imageQuality: Int,
                private val endpoints: Endpoints
            ) {

                @Serializable
                data class Endpoints(
                    @SerialName("post_claim")
                    val postClaim: String?,

                    @SerialName("post_startSession")
                    val postStartSession: String?,

                    @SerialName("post_checkStatus")
                    val postCheckStatus: String?,

                    @SerialName("post_submitClaimV2")
                    val postSubmitClaimV2: String?,

                    @SerialName("get_categories")
                    val getCategories: String?,

                    @SerialName("get_selriNiaInfo")
                    val getSelriNiaInfo: String?
                )
            }
        }
    }
}
