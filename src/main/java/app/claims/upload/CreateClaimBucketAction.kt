/*
 * Runs one upload step for a claim. With no upload data, it submits a new claim and uploads the
 * scans, using the intent's compensation flag. Otherwise, it uploads every scan against the given
 * upload data.
 */
package app.claims.upload

import android.content.Intent
import au.com.valdevan.domain.model.ClaimDocumentUploadData
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.submission.ClaimSubmissionService
import timber.log.Timber

class CreateClaimBucketAction(
    private val uploadData: ClaimDocumentUploadData?,
    private val claimService: ClaimSubmissionService,
    private val fileList: ArrayList<ImageScan>,
    private val intent: Intent
) {

    suspend operator fun invoke() {
        Timber.i("-------> claim bucket created ")
        if (uploadData == null) {
            // The flag is false when the intent has no such extra.
            val isCompensation = intent.getBooleanExtra("isCompensation", false)
            claimService.submitClaimAndUpload(fileList, isCompensation)
        } else {
            claimService.uploadAllImages(fileList, uploadData)
        }

    }
}
