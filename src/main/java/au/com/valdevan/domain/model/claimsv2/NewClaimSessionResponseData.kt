/*
 * Holds a decoded new-claim-session response: settings for checking file status, plus claim
 * categories that each carry their own session id and a list of files with fields.
 */
package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys fileStatusChecks and categories map to differently named properties, so changing
 * either SerialName breaks decoding of that key.
 */
@Serializable
data class NewClaimSessionResponseData(
    @SerialName("fileStatusChecks") val fileStatusCheck: FileStatusCheck,
    @SerialName("categories") val claimCategories: List<ClaimCategory>
) {
    @Serializable
    data class ClaimCategory(
        val categoryCode: String,
        val sessionId: String,
        val files: List<ClaimFile>
    )

    @Serializable
    data class ClaimFile(
        val url: String,
        val fields: List<ClaimField>,
        val documentName: String
    )

    @Serializable
    data class FileStatusCheck(
        val attempts: Int,
        val timeBetweenAttempts: Int
    )
}
