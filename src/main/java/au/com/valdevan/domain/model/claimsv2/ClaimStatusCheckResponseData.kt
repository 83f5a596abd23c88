/*
 * Models a claim status check result for kotlinx serialization: an overall status over file
 * sessions, each with per-file statuses.
 */
package au.com.valdevan.domain.model.claimsv2

import kotlinx.serialization.Serializable

@Serializable
data class ClaimStatusCheckResponseData(
    val overallStatus: String,
    val fileSessions: List<FileSession>
) {
    @Serializable
    data class File(val fileName: String, val status: String)
    @Serializable
    data class FileSession(val sessionId: String, val overallStatus: String, val files: List<File>)
}
