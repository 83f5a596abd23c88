/*
 * Builds a suspend block that runs one claim submission from start to finish: it requires user
 * contact data, creates a session from the scans, uploads the documents, broadcasts that status
 * checking has started, then polls until processing ends. Submission and its completion broadcast
 * happen only when the polled overall status is processing complete; any other final status ends
 * the block silently.
 */
package app.claims

import android.content.Intent
import app.auth.flow.FeatureFlag
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckData
import au.com.valdevan.domain.model.claimsv2.FileStatus
import au.com.valdevan.features.claims.models.ImageScan
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Calling this only builds the lambda; nothing runs until the caller invokes it, and it captures
 * the scans and flag as given.
 */
fun ClaimWorkflow.submissionContinuation(
  imageScans: ArrayList<ImageScan>,
  etaSubmission: Boolean,
): suspend () -> Unit = {
  userDataRepo.getUserContactData()
    ?: throw Exception("Cannot get user details")
  val sessionData = createSession(imageScans)
  uploadDocuments(sessionData, imageScans)
  delay(1000)
  Timber.i("-------> Claim checking status started!")
  val checkingIntent = Intent()
  checkingIntent.action = "claimSubmissionCheckingStatusStarted"
  broadcastHelper.application.sendBroadcast(checkingIntent)
  pollUntilProcessed(
    ClaimStatusCheckData(
      sessionData.claimCategories.map { it.sessionId },
    ),
    sessionData,
  ).apply {
    // Only submit once every uploaded file has been processed
    if (this.overallStatus == FileStatus.PROCESSING_COMPLETE.status) {
      // The flag is read after polling, so it picks the submission call and the broadcast action
      // name at that moment.
      if (featureToggles.isEnabled(FeatureFlag.CLAIMS_ETA)) {
        val data = submitEtaClaim(imageScans, sessionData, etaSubmission)
        Timber.i("-------> Claim submission process complete!")
        val intent = Intent()
        intent.action = "claimEtaSubmissionProcessCompleted"
        intent.putExtra("claimEtaSubmissionResponseData", data)
        broadcastHelper.application.sendBroadcast(intent)
      } else {
        val submitClaimResponse = submitClaim(sessionData, etaSubmission)
        val status = ClaimSubmissionSuccessData(
          submitClaimResponse.trackingNumber,
          ArrayList(imageScans.mapNotNull { it.category.name }.distinct()),
        )
        Timber.i("-------> Claim submission process complete!")
        val intent = Intent()
        intent.action = "claimSubmissionProcessCompleted"
        intent.putExtra("claimSubmissionSuccessData", status)
        broadcastHelper.application.sendBroadcast(intent)
      }
    }
  }
}
