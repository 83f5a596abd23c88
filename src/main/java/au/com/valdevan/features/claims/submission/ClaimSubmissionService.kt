/*
 * Submits a claim and then uploads its scans from a background intent service. onHandleIntent
 * reads the scans and whether a resubmission extra is present, then blocks its worker thread until
 * submitClaimAndUpload ends. postClaim posts the claim body to the endpoint named by the submit
 * capability, and the response becomes an upload bucket. uploadAllImages uploads each scan
 * concurrently on ioDispatcher. It then sends a package-scoped broadcast for failure or success.
 */
package au.com.valdevan.features.claims.submission

import android.app.Application
import android.content.Intent
import android.net.Uri
import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimBodyData
import au.com.valdevan.domain.model.ClaimDocumentUploadData
import au.com.valdevan.domain.model.ClaimSubmission
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import au.com.valdevan.features.claims.models.ImageScan
import app.dispatch.BroadcastHelper
import app.benefits.header.AppConfig
import app.ui2.asyncCatching
import app.ui2.launchCatching
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import app.priterix.ClaimsRepository
import app.priterix.MemberRepository
import app.claims.upload.InjectedIntentService
import app.claims.upload.UploadSingleDocumentAction
import timber.log.Timber

class ClaimSubmissionService : InjectedIntentService(ClaimSubmissionService::class.java.name) {

    @Inject
    lateinit var claimRepo: ClaimsRepository

    @Inject
    lateinit var userDataRepo: MemberRepository

    @Inject
    lateinit var broadcastHelper: BroadcastHelper

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /* Create a claim bucket and pass it to upload all images function */
    suspend fun submitClaimAndUpload(
        claims: ArrayList<ImageScan>,
        isResubmit: Boolean,
    ) {
        // postClaim throws rather than returning null, so a failed post stops the flow before any
        // upload starts.
        val claimSubmission = postClaim(claims = claims, isResubmit = isResubmit)

        // The tracking number is used only when the capability flag is true; a null capability or
        // null flag gives an empty string.
        val commerceId = if (claimRepo.getSubmitCapability()?.showSubmissionReference ?: false) {
            claimSubmission.data.internalTrackingNumber
        } else {
            ""
        }

        // The response's field map is turned into a list of key/value pairs for the bucket.
        val claimBucket = ClaimDocumentUploadData(
            claimSubmission.data.url,
            claimSubmission.data.fields.map { it.key to it.value },
            claimSubmission.data.keys,
            commerceId
        )

        uploadAllImages(claims, claimBucket)
    }

    /* Post a claim and return the response */
    private suspend fun postClaim(
        claims: ArrayList<ImageScan>,
        isResubmit: Boolean
    ): ClaimSubmission {
        // Missing contact data ends the submission with a localized error message.
        val userDetailResponse = userDataRepo.getUserContactData()
            ?: throw Exception(resources.getString(R.string.claim_submission_no_contact_details))

        val claimBody =
            ClaimBodyData.newInstance(
                claims,
                isResubmit,
                userDetailResponse.remoteId,
                userDetailResponse.policyHolderId
            )

        val repo = claimRepo
        val response = try {
            val uri = Uri.parse(
                repo.getSubmitCapability()?.endpoints?.postClaim
                    ?: throw NullPointerException("Post claim endpoint is null"),
            )
            repo.claimsService.submitClaim(
                uri.encodedPath!!,
                AppConfig.brand,
                claimBody,
            ).execute().body()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        return response ?: throw Exception("Claim returning null.")
    }

    /* Iterate images and upload every image individually */
    suspend fun uploadAllImages(
        claims: ArrayList<ImageScan>,
        claimBucket: ClaimDocumentUploadData
    ) {
        // One deferred per scan; the error handler returns null, so a failed upload marks that
        // scan as null instead of stopping the others.
        val deferredArr = claims.map { scan ->
            asyncCatching(CoroutineScope(ioDispatcher), { error ->
                Timber.e(error)
                null
            }) {
                UploadSingleDocumentAction(claimBucket, this@ClaimSubmissionService, scan)()
            }
        }
        // Waits for every upload; a null entry means at least one scan failed.
        val checkList = deferredArr.awaitAll()

        // A single failed scan sends the failure broadcast, carrying the whole bucket as
        // RESUBMISSION_DATA.
        if (checkList.contains(null)) {
            Timber.i("-------> Claim document uploading process fail!")
            val intent = Intent()
            intent.action = "com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL"
            // Limits delivery to this app's package; the cast throws if the helper's context is
            // not the Application.
            intent.setPackage((broadcastHelper.context as Application).packageName)
            intent.putExtra("com.nib.claim.RESUBMISSION_DATA", claimBucket)
            (broadcastHelper.context as Application).sendBroadcast(intent)
        } else {
            val analyticsStringArr = ArrayList<String>()
            // Category names are collected without duplicates, e.g. categories A, B, A give [A,
            // B]; null names are dropped.
            analyticsStringArr.addAll(claims.mapNotNull {
                return@mapNotNull when (val code = it.category.name) {
                    null -> null
                    else -> code
                }
            }.distinct())

            val claimSubmissionSuccessData =
                ClaimSubmissionSuccessData(claimBucket.referenceNo, analyticsStringArr)
            Timber.i("-------> upload complete!")
            val intent = Intent()
            intent.action =
                "com.nib.claim.CLAIM_SUBMISSION_ALL_IMAGES_UPLOAD_SUCCESS"
            intent.setPackage((broadcastHelper.context as Application).packageName)
            intent.putExtra("claimSubmissionSuccessData", claimSubmissionSuccessData)
            (broadcastHelper.context as Application).sendBroadcast(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or a missing "claims" extra ends the call with no broadcast at all.
        intent ?: return
        val claims =
            intent.getParcelableArrayListExtra<ImageScan>("claims")

        claims ?: return

        // Only whether the resubmission extra exists is passed on, not its contents.
        val isResubmit =
            intent.getParcelableExtra<ClaimDocumentUploadData>(
                "resubmission",
            )

        // onHandleIntent returns once the upload, run on ioDispatcher, has ended; an error is
        // logged and broadcast as SUBMIT_ERROR.
        runBlocking {
        // The join inside runBlocking keeps this worker thread until the launched submission has
        // finished.
        CoroutineScope(ioDispatcher).launchCatching(
            onError = { error -> Timber.e(error); sendBroadcast(Intent("com.nib.claim.SUBMIT_ERROR").setPackage(packageName)) }
        ) {
            submitClaimAndUpload(
                claims,
                isResubmit = (isResubmit != null),
            )
        }.join()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
